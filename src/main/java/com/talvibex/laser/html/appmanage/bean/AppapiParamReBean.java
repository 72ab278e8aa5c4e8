package com.talvibex.laser.html.appmanage.bean;

/**
 * An api's param line as the appmanage service answers it with its api (AppapiBean): the page's
 * AppapiParamBean.
 */
public class AppapiParamReBean extends AppapiParamBean {

	private static final long serialVersionUID = 1L;
}
