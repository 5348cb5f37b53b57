/*
 * BaseBean reply envelope that also carries the list of banners.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class BannerListResBean extends BaseBean {
    public List<BannerBean> list;
}
