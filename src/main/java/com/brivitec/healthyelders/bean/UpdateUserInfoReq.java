/*
 * Carries the editable profile fields named as in UserInfoBean. sex is a primitive int, so it
 * holds 0 when it is never set.
 */
package com.brivitec.healthyelders.bean;

/**
 * Body of the profile update.
 */
public class UpdateUserInfoReq {
    public String birthday;
    public String birthplace;
    public String headPortrait;
    public String hobby;
    public String mobile;
    public String nature;
    public String nickname;
    public int sex;
}
