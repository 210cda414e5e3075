// Stand-in for the host platform (not part of the product): turns a stored image path into a full URL using
// the image server address in the system property "stub.image.server" (empty when unset).
package kd.hr.hbp.common.util;

public class HRImageUrlUtil {

    public static String getImageFullUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String server = System.getProperty("stub.image.server", "");
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        return server + path;
    }
}
