/*
 * Response bean that adds a list of video type entries to BaseBean.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class VideoTypeResBean extends BaseBean {

    public List<VideoTypeBean> list;


}
