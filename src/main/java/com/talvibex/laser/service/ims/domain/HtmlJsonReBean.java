/*
 * Adds no state of its own: each constructor forwards its arguments to the matching JsonReBean
 * constructor, and the no-argument one relies on the implicit super() call.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean {

	public HtmlJsonReBean(){

	}

	public HtmlJsonReBean(Object dataObj){
		super(dataObj);
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		super(errorCode, msg);
	}

	public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
		super(errorCode, msg, dataObj);
	}

}
