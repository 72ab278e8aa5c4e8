package com.talvibex.laser.html.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of a page's JSON handler: success (no error code) with an optional data object, or
 * an error code and message.
 */
public class HtmlJsonReBean extends com.talvibex.laser.service.suppercore.core.JsonReBean implements Serializable {

	private static final long serialVersionUID = -2474813468437012853L;

	/** the error code of a failed operation */
	public static final String ERRORCODE = "error";

	private String sysRecode;

	private String errorCode;

	private String msg;

	private Object dataObj;

	private boolean success = true;

	public HtmlJsonReBean() {
		this.sysRecode = "success";
	}

	public HtmlJsonReBean(Object dataObj) {
		this();
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this.errorCode = errorCode;
		this.sysRecode = errorCode;
		this.msg = msg;
		this.success = false;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/** an error code marks the answer as failed */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
		this.sysRecode = errorCode;
		this.success = (null == errorCode);
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}

	/** the data object when it is a list, else null */
	public List<?> getList() {
		return (dataObj instanceof List) ? (List<?>) dataObj : null;
	}
}
