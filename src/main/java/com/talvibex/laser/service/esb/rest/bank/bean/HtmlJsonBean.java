/*
 * Carries a page or callback result: the no-argument and data constructors mark it success with a
 * default message, while the two error-code constructors mark it error with the given code and
 * message. isSuccess reads that mark back.
 */
package com.talvibex.laser.service.esb.rest.bank.bean;

import java.io.Serializable;

/**
 * 页面/回调返回结果：sysRecode 为 success 或 error，由所用构造方法决定
 */
public class HtmlJsonBean implements Serializable {

	private static final long serialVersionUID = -1625480226470939962L;

	public static final String SUCCESS = "success";

	public static final String ERROR = "error";

	private String errorCode;

	private String sysRecode;

	private String msg;

	private Object dataObj;

	public HtmlJsonBean() {
		this.sysRecode = SUCCESS;
		this.msg = "操作成功";
	}

	public HtmlJsonBean(Object dataObj) {
		this();
		this.dataObj = dataObj;
	}

	/**
	 * Does not chain to the no-argument constructor, so no default message is set first, and
	 * dataObj stays null unless the next constructor fills it.
	 */
	public HtmlJsonBean(String errorCode, String msg) {
		this.sysRecode = ERROR;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public HtmlJsonBean(String errorCode, String msg, Object dataObj) {
		this(errorCode, msg);
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		// Compares against the constant, so a null sysRecode, or any other value set later through
		// setSysRecode, reads as not successful.
		return SUCCESS.equals(sysRecode);
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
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

}
