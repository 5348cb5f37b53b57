package com.brivitec.healthyelders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A topic with its HTML content and comments; url is set locally for sharing.
 */
public class TopicDetailBean implements Serializable {
    public Integer topicId;
    public String subject;
    public String cover;
    public String content;
    public String createTime;
    public int readAmount;
    public int commentCount;
    public boolean isCollection;
    public String url;
    public List<DiscussBean> topicComments;
}
