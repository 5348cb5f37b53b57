package com.brivitec.healthyelders.bean;

/**
 * Reply envelope {code, msg, data}; code 0 means success.
 */
public class BaseCodeResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
