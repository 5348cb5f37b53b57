/*
 * One article type: its numeric id and its name.
 */
package com.brivitec.healthyelders.bean;

public class ArticleTypeBean {
    public int articleTypeId;
    public String name;
}
