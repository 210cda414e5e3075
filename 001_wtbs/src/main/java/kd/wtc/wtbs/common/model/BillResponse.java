/*
 * Carries the outcome of an operation as a success flag, a list of message strings and an
 * arbitrary data payload. The static factories fill these through the setters: the success
 * variants set the flag to true and optionally add data and messages, while error sets it to false
 * together with data and messages. Callers read the result through the getters, and getMessage
 * never returns null.
 */
package kd.wtc.wtbs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 响应类型
 */
public class BillResponse {

    private boolean success;
    private List<String> message;

    private Object data;


    public BillResponse() {
    }

    public BillResponse(boolean success, List<String> messages, Object data) {
        this.success = success;
        this.message = messages;
        this.data = data;
    }

    public static BillResponse success() {
        BillResponse billResponse = new BillResponse();
        billResponse.setSuccess(true);
        return billResponse;
    }

    public static BillResponse success(Object data) {
        BillResponse billResponse = new BillResponse();
        billResponse.setSuccess(true);
        billResponse.setData(data);
        return billResponse;
    }

    public static BillResponse success(Object data, List<String> messages) {
        BillResponse billResponse = new BillResponse();
        billResponse.setSuccess(true);
        billResponse.setData(data);
        billResponse.setMessage(messages);
        return billResponse;
    }

    public static BillResponse error(Object data, List<String> message) {
        BillResponse billResponse = new BillResponse();
        billResponse.setData(data);
        billResponse.setMessage(message);
        billResponse.setSuccess(false);
        return billResponse;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<String> getMessage() {
        // When no messages were set, a fresh empty list is returned but not stored, so items added
        // to it are not kept by this response.
        if (message == null) {
            return new ArrayList<>(10);
        }
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
