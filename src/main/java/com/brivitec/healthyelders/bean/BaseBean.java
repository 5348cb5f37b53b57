package com.brivitec.healthyelders.bean;

/**
 * Plain reply envelope {code, msg, message}; code 0 means success.
 */
public class BaseBean {
    public int code;
    public String msg;
    private String message;

    public boolean isSuccess() {
        return code == 0;
    }

    /** The message, or msg when the server sent none. */
    public String getMessage() {
        return message != null ? message : msg;
    }
}
