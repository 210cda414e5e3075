// Stand-in for the host platform (not part of the product): a timed trace span; closing it logs its length
// at debug level.
package kd.bos.trace;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class TraceSpan implements AutoCloseable {
    private static final Log LOG = LogFactory.getLog(TraceSpan.class);

    private final String type;
    private final String name;
    private final long start = System.nanoTime();

    TraceSpan(String type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("span {} {} took {} us", type, name, (System.nanoTime() - start) / 1000);
        }
    }
}
