// Stand-in for the host platform (not part of the product): comparison operators of QFilter.
package kd.bos.orm.query;

public final class QCP {
    public static final String equals = "=";
    public static final String in = "in";
}
