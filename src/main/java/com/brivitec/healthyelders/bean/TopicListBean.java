/*
 * One page of TopicBean cards with total count, page count and current page.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class TopicListBean {
    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<TopicBean> list;
}
