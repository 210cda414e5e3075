// Stand-in for the host platform (not part of the product): the answer of a HR service call: whether it succeeded.
package kd.hr.hbp.common.api;

import java.io.Serializable;

public class HrApiResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private final boolean success;

    public HrApiResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
