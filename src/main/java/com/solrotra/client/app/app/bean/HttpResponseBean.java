package com.solrotra.client.app.app.bean;

/**
 * The reply of a command: {code, msg, data}; data is a JSON object (a LinkedTreeMap once parsed).
 */
public class HttpResponseBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
