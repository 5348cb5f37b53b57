/*
 * Adds no fields, so a reply is read only as BaseBean's code and messages.
 */
package com.brivitec.healthyelders.bean;

public class LoginBean extends BaseBean {
}
