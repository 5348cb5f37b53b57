/*
 * Video reply envelope carrying one page of TiktokBean items and the page total.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class VideoListResBean extends BaseBean {
    public Page page;

    public static class Page {
        public int totalPage;
        public List<TiktokBean> list;
    }
}
