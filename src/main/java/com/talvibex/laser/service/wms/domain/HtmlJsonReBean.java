/*
 * Thin subclass of JsonReBean whose four constructors each pass their arguments straight to the
 * matching parent constructor, adding no fields or behaviour.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean{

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
		super(errorCode, msg,dataObj);
	}
}
