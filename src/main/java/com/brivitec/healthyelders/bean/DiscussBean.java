/*
 * Holds one comment's ids, text, creation time and its author's nickname and head portrait; it is
 * Serializable because TopicDetailBean, itself Serializable, holds a list of these.
 */
package com.brivitec.healthyelders.bean;

import java.io.Serializable;

/**
 * A comment under a topic.
 */
public class DiscussBean implements Serializable {
    public int id;
    public int topicId;
    public int userId;
    public String comment;
    public String createTime;
    public String nickname;
    public String headPortrait;
}
