/*
 * BaseBean reply envelope that also carries the list of article types.
 */
package com.brivitec.healthyelders.bean;

import java.util.List;

public class ArticleTypeResBean extends BaseBean {
    public List<ArticleTypeBean> list;
}
