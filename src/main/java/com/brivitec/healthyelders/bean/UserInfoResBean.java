/*
 * Profile reply envelope; user may be null, which FMeViewModel checks first.
 */
package com.brivitec.healthyelders.bean;

public class UserInfoResBean extends BaseBean {
    public UserInfoBean user;
}
