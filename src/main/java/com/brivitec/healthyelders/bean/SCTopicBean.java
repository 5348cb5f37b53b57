package com.brivitec.healthyelders.bean;

/**
 * A collected topic.
 */
public class SCTopicBean {
    public int topicId;
    public TopicBean topic;
}
