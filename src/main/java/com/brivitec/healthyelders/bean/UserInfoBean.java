/*
 * Holds profile fields plus three local ones. integral is the value FMeViewModel saves under
 * Constant.INTEGRAL after each successful profile fetch. sex is numeric, and sexText is a separate
 * string field.
 */
package com.brivitec.healthyelders.bean;

/**
 * A user's profile. sexText, isEdit and isFollow are local only.
 */
public class UserInfoBean {
    public int userId;
    public String nickname;
    public String headPortrait;
    public String mobile;
    public String birthday;
    public String birthplace;
    public String hobby;
    public String nature;
    public String shortCode;
    public int sex;
    public int level;
    public int integral;
    public int goldCoin;
    public int matchUserCount;
    public String sexText;
    public boolean isEdit;
    public boolean isFollow;
}
