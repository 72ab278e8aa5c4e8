package com.talvibex.laser.html.appmanage.bean;

/**
 * An api's router line as the appmanage service answers it with its api (AppapiBean): the page's
 * AppapiRouterBean.
 */
public class AppapiRouterReBean extends AppapiRouterBean {

	private static final long serialVersionUID = 1L;
}
