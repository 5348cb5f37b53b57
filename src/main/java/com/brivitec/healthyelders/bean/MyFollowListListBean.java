/*
 * One page of followed users with total count, page count and current page.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class MyFollowListListBean {
    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<UserInfoBean> list;
}
