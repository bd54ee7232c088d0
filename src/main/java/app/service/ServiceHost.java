package app.service;

/**
 * Whatever hosts the services that a Starter starts by id.
 */
public interface ServiceHost {
    /**
     * 启动service
     * @param serviceId 服务Id
     */
    void startService(int serviceId);
}
