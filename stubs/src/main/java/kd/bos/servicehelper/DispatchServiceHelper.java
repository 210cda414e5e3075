// Stand-in for the host platform (not part of the product): calls a micro-service by app + service name.
// The implementing classes are registered in the resource dispatch-services.properties ("app.ServiceName=class");
// for other applications those classes are small stand-ins in this module that answer from the store.
package kd.bos.servicehelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;

/**
 * Runs the call in this process rather than on a remote service: cloudId is ignored, each
 * app.ServiceName gets one shared instance built by its no-argument constructor, and the first
 * public method whose name and argument count match and whose non-null arguments fit the parameter
 * types is invoked; a RuntimeException it throws reaches the caller unchanged.
 */
public class DispatchServiceHelper {

    private static final String REGISTRY = "dispatch-services.properties";
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();
    private static volatile Properties registry;

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... params) {
        Object service = getService(appId, serviceName);
        Object[] args = params == null ? new Object[0] : params;
        for (Method method : service.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(service, args);
                } catch (IllegalAccessException e) {
                    throw new KDException(e, new ErrorCode("dispatch.error", e.getMessage()));
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new KDException(cause, new ErrorCode("dispatch.error", String.valueOf(cause)));
                }
            }
        }
        throw new KDException(new ErrorCode("dispatch.nomethod", appId + "." + serviceName + "." + methodName));
    }

    private static Object getService(String appId, String serviceName) {
        String key = appId + "." + serviceName;
        return INSTANCES.computeIfAbsent(key, k -> {
            String className = registry().getProperty(k);
            if (className == null) {
                throw new KDException(new ErrorCode("dispatch.noservice", "no service registered for " + k));
            }
            try {
                return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new KDException(e, new ErrorCode("dispatch.noservice", k));
            }
        });
    }

    private static Properties registry() {
        if (registry == null) {
            Properties properties = new Properties();
            try {
                Enumeration<URL> urls = DispatchServiceHelper.class.getClassLoader().getResources(REGISTRY);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream()) {
                        properties.load(in);
                    }
                }
            } catch (IOException e) {
                throw new KDException(e, new ErrorCode("dispatch.registry", e.getMessage()));
            }
            registry = properties;
        }
        return registry;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return Object.class;
    }
}
