/*
 * Subclass of JsonReBean that adds no fields or logic; each constructor forwards its arguments
 * unchanged to the matching superclass constructor.
 */
package com.talvibex.laser.service.sap.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean{
	public  HtmlJsonReBean() {
		super();
	}

	public HtmlJsonReBean(Object dataObj) {
		super(dataObj);
	}

	/**
	 * Takes an error code and message with no data object.
	 */
	public HtmlJsonReBean(String errorCode, String msg) {
		super(errorCode, msg);
	}

	public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
		super(errorCode, msg, dataObj);
	}

	
}
