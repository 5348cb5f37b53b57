/*
 * Unchecked error that carries a code and a message in two public string fields; getMessage()
 * stays null.
 */
package com.brivitec.healthyelders.apiserver;

public class ApiException extends RuntimeException {

    public String code;
    public String msg;

    public ApiException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
