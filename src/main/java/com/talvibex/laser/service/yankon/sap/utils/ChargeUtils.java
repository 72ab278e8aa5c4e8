package com.talvibex.laser.service.yankon.sap.utils;

import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * The answers of the SAP link's jobs: an error (code, message, data) or a success carrying its data
 * (a message, or the list of what SAP returned).
 */
public class ChargeUtils {

	public static HtmlJsonReBean makeErrorHtmlJson(String errorcode, String msg, Object o) {
		return new HtmlJsonReBean(errorcode, msg, o);
	}

	public static HtmlJsonReBean makeSuccessHtmlJson(Object dataObj) {
		return new HtmlJsonReBean(dataObj);
	}
}
