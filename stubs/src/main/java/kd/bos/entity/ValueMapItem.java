// Stand-in for the host platform (not part of the product): one item of a combo field (value and name).
package kd.bos.entity;

import java.io.Serializable;

public class ValueMapItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String value;

    public String getValue() {
        return value;
    }
}
