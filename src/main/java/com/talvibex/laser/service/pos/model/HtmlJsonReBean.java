package com.talvibex.laser.service.pos.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * Answer of the JBS POS link's inbound endpoints (as 479_sap's), built only through the parent constructors with an
 * error code, message and data.
 */
public class HtmlJsonReBean extends JsonReBean{

	/** the error code of a refused message (as the web layer's HtmlJsonReBean) */
	public static final String ERRORCODE = "error";
	public  HtmlJsonReBean() {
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
