/*
 * Adds no fields or behaviour of its own. Each constructor passes its arguments unchanged to the
 * JsonReBean constructor with the same parameters.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean {

	public HtmlJsonReBean() {
		super();
	}

	public HtmlJsonReBean(Object dataObj) {
		super(dataObj);
	}

	public HtmlJsonReBean(String errorCode,String msg) {
		super(errorCode,msg);
	}

	public HtmlJsonReBean(String errorCode,String msg, Object dataObj) {
		super(errorCode,msg,dataObj);
	}
	
	
}
