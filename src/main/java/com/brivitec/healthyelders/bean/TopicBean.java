package com.brivitec.healthyelders.bean;

/**
 * A topic card; readAmount() and commentCount() give the counts as text.
 */
public class TopicBean {
    public int topicId;
    public String subject;
    public String cover;
    public String createTime;
    public int readAmount;
    public int commentCount;

    public String readAmount() {
        return String.valueOf(readAmount);
    }

    public String commentCount() {
        return String.valueOf(commentCount);
    }
}
