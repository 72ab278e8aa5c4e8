package com.talvibex.laser.html.appmanage.bean;

/**
 * An api's error line as the appmanage service answers it with its api (AppapiBean): the page's
 * AppapiErrorBean.
 */
public class AppapiErrorReBean extends AppapiErrorBean {

	private static final long serialVersionUID = 1L;
}
