/*
 * One page of collected topics with total count, page count and current page.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class SCTopicListBean {
    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<SCTopicBean> list;
}
