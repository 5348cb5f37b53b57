/*
 * Gift list reply read only through getters. Unlike the BaseBean envelopes, getMessage returns
 * message with no msg fallback, and isOk, not isSuccess, tests code 0.
 */
package com.brivitec.healthyelders.bean;

import java.util.ArrayList;

/**
 * Gift list reply; proportion is the coin exchange rate.
 */
public class GiftResponse {
    private int code;
    private String message;
    private int proportion;
    private ArrayList<GiftBean> result;

    public boolean isOk() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public int getProportion() {
        return proportion;
    }

    public ArrayList<GiftBean> getResult() {
        return result;
    }
}
