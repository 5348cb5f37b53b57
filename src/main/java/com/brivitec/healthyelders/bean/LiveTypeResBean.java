/*
 * BaseBean reply envelope that also carries the list of live types.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class LiveTypeResBean extends BaseBean {
    public List<LiveTypeBean> list;
}
