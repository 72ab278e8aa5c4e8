package com.talvibex.laser.service.yankon.sap.utils;

import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

import java.util.List;

/**
 * The answers of the SAP link's jobs: an error (code, message, data) or a success carrying its data
 * (a message, or the list of what SAP returned); the blank-field check of the requests SAP sends.
 */
public class ChargeUtils {

	public static HtmlJsonReBean makeErrorHtmlJson(String errorcode, String msg, Object o) {
		return new HtmlJsonReBean(errorcode, msg, o);
	}

	public static HtmlJsonReBean makeSuccessHtmlJson(Object dataObj) {
		return new HtmlJsonReBean(dataObj);
	}

	/** The names of obj's fields that are empty (null, "" or "null"), those of neglectList left out: the OA bridge's check. */
	public static List<String> isObjectFieldEmpty(Object obj, List<String> neglectList) throws Exception {
		return com.talvibex.laser.service.yankon.oa.utils.ChargeUtils.isObjectFieldEmpty(obj, neglectList);
	}
}
