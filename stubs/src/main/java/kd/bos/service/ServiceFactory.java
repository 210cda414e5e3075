// Stand-in for the host platform (not part of the product): finds a platform service by its interface.
// Implementations are registered with register(...) by tests, examples or other stand-ins.
package kd.bos.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    // The platform's own services that answer from the stand-in store.
    static {
        SERVICES.put(kd.bos.permission.api.PermissionService.class, new kd.bos.permission.standin.StorePermissionService());
    }

    /** Stand-in only: makes impl the answer for serviceType. */
    public static <T> void register(Class<T> serviceType, T impl) {
        SERVICES.put(serviceType, impl);
    }

    public static <T> T getService(Class<T> serviceType) {
        Object impl = SERVICES.get(serviceType);
        if (impl == null) {
            throw new KDException(new ErrorCode("service.notfound", "no service registered for " + serviceType.getName()));
        }
        return serviceType.cast(impl);
    }
}
