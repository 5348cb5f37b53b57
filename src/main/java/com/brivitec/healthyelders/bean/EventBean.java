package com.brivitec.healthyelders.bean;

/**
 * RxBus event for the home screen: msgId says what happened, value or doIt carries the detail.
 */
public class EventBean {
    public int msgId;
    public int value;
    public boolean doIt;

    public EventBean(int msgId, int value) {
        this.msgId = msgId;
        this.value = value;
    }

    public EventBean(int msgId, boolean doIt) {
        this.msgId = msgId;
        this.doIt = doIt;
    }
}
