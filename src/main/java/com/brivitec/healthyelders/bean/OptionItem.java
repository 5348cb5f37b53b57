package com.brivitec.healthyelders.bean;

/**
 * Outcome of a like/collect request for the video at position.
 */
public class OptionItem {
    public int position;
    public boolean success;
}
