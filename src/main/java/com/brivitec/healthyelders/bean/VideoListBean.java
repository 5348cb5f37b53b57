package com.brivitec.healthyelders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of videos handed to the player screen.
 */
public class VideoListBean implements Serializable {
    public List<TiktokBean> list;
}
