// Stand-in for the host platform (not part of the product): opens trace spans.
package kd.bos.trace;

public class Tracer {

    public static TraceSpan create(String type, String name, boolean enable) {
        return new TraceSpan(type, name);
    }
}
