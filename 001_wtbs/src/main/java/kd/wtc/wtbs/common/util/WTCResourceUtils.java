/*
 * Loads JSON resources from a location string, which is either "classpath:" plus a resource path
 * or any string java.net.URL accepts. getURL resolves classpath entries through
 * getDefaultClassLoader. readObject binds the stream to a class and readMap returns a generic map;
 * both decode with the platform default charset. A missing resource yields null with a warning,
 * and any other failure is rethrown as WTCException.
 */
package kd.wtc.wtbs.common.util;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import kd.bos.logging.Log;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.log.WTCLogFactory;

/**
 * 解析数据文件
 */

public class WTCResourceUtils {

    private static final Log log = WTCLogFactory.getLog(WTCResourceUtils.class);

    @Nullable
    public static <T> T readObject(String resourceLocation, Class<T> clazz) {
        try (InputStream input = getURL(resourceLocation).openStream()) {
            return JSONObject.parseObject(input, Charset.defaultCharset(), clazz);
        } catch (FileNotFoundException e) {
            log.warn("Could Not Find Resource By Name: {}", resourceLocation);
            return null;
        } catch (Exception e) {
            throw new WTCException(e, "Json File Read Error By Resource Name: " + resourceLocation);
        }
    }

    @Nullable
    public static Map<String, Object> readMap(String resourceLocation) {
        // The reader holds the resource open and is closed on every path, as in readObject.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getURL(resourceLocation).openStream(), Charset.defaultCharset()))) {
            // Lines are joined with no separator, so line breaks are dropped before parsing.
            String ctn = reader.lines().collect(Collectors.joining());
            return JSONObject.parseObject(ctn);
        } catch (FileNotFoundException e) {
            log.warn("Could Not Find Resource By Name: {}", resourceLocation);
            return null;
        } catch (Exception e) {
            throw new WTCException(e, "Json File Read Error By Resource Name: " + resourceLocation);
        }
    }

    /**
     * A null location fails the assertion first. For "classpath:config/a.json" the path
     * "config/a.json" is looked up on the default loader, or the system loader when that is null,
     * and a missing resource raises FileNotFoundException, which the readers turn into null. Other
     * strings go to new URL, which throws MalformedURLException for an unknown protocol; the
     * readers wrap that in WTCException.
     */
    public static URL getURL(String resourceLocation) throws FileNotFoundException, MalformedURLException {
        WTCAssert.nonNull(resourceLocation, "Resource location must not be null");
        if (resourceLocation.startsWith("classpath:")) {
            String path = resourceLocation.substring("classpath:".length());
            ClassLoader cl = getDefaultClassLoader();
            URL url = (cl != null ? cl.getResource(path) : ClassLoader.getSystemResource(path));
            if (url == null) {
                String description = "class path resource [" + path + "]";
                throw new FileNotFoundException(description
                        + " cannot be resolved to URL because it does not exist");
            }
            return url;
        }
        return new URL(resourceLocation);
    }

    /**
     * Tries the thread context loader, then this class's loader, then the system loader,
     * swallowing access errors, so the result can still be null.
     */
    public static ClassLoader getDefaultClassLoader() {
        ClassLoader cl = null;
        try {
            cl = Thread.currentThread().getContextClassLoader();
        }
        catch (Throwable ex) {
            // Cannot access thread context ClassLoader - falling back to system class loader...
        }
        if (cl == null) {
            // No thread context class loader -> use class loader of this class.
            cl = WTCResourceUtils.class.getClassLoader();
            if (cl == null) {
                // getClassLoader() returning null indicates the bootstrap ClassLoader
                try {
                    cl = ClassLoader.getSystemClassLoader();
                }
                catch (Throwable ex) {
                    // Cannot access system ClassLoader - oh well, maybe the caller can live with null...
                }
            }
        }
        return cl;
    }

}
