// Stand-in for the host platform (not part of the product): the answer of a history-model act: success, message and data.
package kd.hr.hbp.business.domain.model.newhismodel;

import java.io.Serializable;

public class HisResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean success;
    private String errorMessage;
    private T data;

    public HisResponse() {
    }

    public HisResponse(boolean success, String errorMessage, T data) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
