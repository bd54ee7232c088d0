package app.launch;

import app.service.ServiceHost;

/**
 * Starts one service of the host by its id.
 */
public class ServiceStarter {

    private final ServiceHost host;

    public ServiceStarter(ServiceHost host) {
        this.host = host;
    }

    public void start(int serviceId) {
        host.startService(serviceId);
    }
}
