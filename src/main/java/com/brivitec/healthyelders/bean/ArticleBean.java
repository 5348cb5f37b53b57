/*
 * Holds one article's numeric id, its title and its cover value.
 */
package com.brivitec.healthyelders.bean;

public class ArticleBean {
    public int articleId;
    public String title;
    public String cover;
}
