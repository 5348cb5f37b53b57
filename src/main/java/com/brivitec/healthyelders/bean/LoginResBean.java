package com.brivitec.healthyelders.bean;

/**
 * Login answer: the API token and the IM credentials (appid is a decimal number).
 */
public class LoginResBean extends BaseBean {
    public String token;
    public String appid;
    public String identifier;
    public String userSig;
    public User user;
}
