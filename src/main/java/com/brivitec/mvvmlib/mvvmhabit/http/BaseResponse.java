/*
 * Generic reply envelope filled through its setters or by a JSON mapper; result holds the typed
 * payload.
 */
package com.brivitec.mvvmlib.mvvmhabit.http;

/**
 * Server envelope {code, message, result}; code 0 means success.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A reply whose code is never set also counts as success, since int defaults to 0.
     */
    public boolean isOk() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
