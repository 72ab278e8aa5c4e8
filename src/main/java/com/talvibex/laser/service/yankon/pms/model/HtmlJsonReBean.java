/*
 * Wraps the JSON reply sent to the front end: every constructor only forwards its arguments to
 * JsonReBean, and ERRORCODE supplies the literal "error" for use as an error code.
 */
package com.talvibex.laser.service.yankon.pms.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * 返回给前台JSON信息封装
 *
 */
public class HtmlJsonReBean extends JsonReBean {

	public static final String ERRORCODE = "error";
	
	public HtmlJsonReBean(){
		super();
	}
	public HtmlJsonReBean(Object dataObj){
		super(dataObj);
	}
	public HtmlJsonReBean(String errorCode, String msg){
		super(errorCode,msg);
	}
	public HtmlJsonReBean(String errorCode, String msg, Object dataObj){
		super(errorCode,msg,dataObj);
	}
	
}
