package app.launch;

/**
 * Implementations decide how the numeric id selects a service.
 */
public interface Starter {
    /**
     * 启动service
     * @param serviceId 服务Id
     */
    void start(int serviceId);
}
