/*
 * Starts a service by wrapping the held ServiceHost in a new ServiceStarter for each call.
 */
package app.launch;

import app.service.ServiceHost;

public class StarterImpl implements Starter {

    private ServiceHost service;

    public StarterImpl(ServiceHost service){
        this.service = service;
    }

    @Override
    public void start(int serviceId) {
        new ServiceStarter(service).start(serviceId);
    }
}
