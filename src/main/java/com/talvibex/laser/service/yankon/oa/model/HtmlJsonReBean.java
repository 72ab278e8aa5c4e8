/*
 * A thin subclass of JsonReBean that adds the constant ERRORCODE, "error", and passes each of its
 * four constructors straight to the matching superclass constructor.
 */
package com.talvibex.laser.service.yankon.oa.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean {

	public static final String ERRORCODE = "error";

	public HtmlJsonReBean() {
		super();
	}

	public HtmlJsonReBean(Object dataObj) {
		super(dataObj);
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		super(errorCode, msg);
	}

	public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
		super(errorCode, msg, dataObj);
	}
	
}
