/*
 * Holds one result for its caller: the constructor picks the outcome, isSuccess reads it back from
 * sysRecode, dataObj carries a payload and errorCode a failure code. All setters are public, so a
 * later setSysRecode can change what isSuccess reports.
 */
package com.talvibex.laser.service.eq.bo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The answer of the eq batch saves (174_eq): sysRecode "success" or "error" by the constructor
 * used, with the steps' answers put under debugMsg (putMsg), as the platform's other
 * HtmlJsonReBean classes.
 */
public class HtmlJsonReBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SUCCESS = "success";

	public static final String ERROR = "error";

	private String errorCode;

	private String sysRecode;

	private String msg;

	private Object dataObj;

	private HashMap<String, Object> debugMsg;

	public HtmlJsonReBean() {
		setSysRecode(SUCCESS);
		setMsg("操作成功");
	}

	public HtmlJsonReBean(Object dataObj) {
		setSysRecode(SUCCESS);
		setMsg("操作成功");
		setDataObj(dataObj);
	}

	/**
	 * Leaves dataObj and debugMsg null. For example, new HtmlJsonReBean("E1", "bad") gives
	 * isSuccess() false, errorCode E1 and msg bad.
	 */
	public HtmlJsonReBean(String errorCode, String msg) {
		setSysRecode(ERROR);
		setErrorCode(errorCode);
		setMsg(msg);
	}

	public boolean isSuccess() {
		// Calling equals on the constant makes a sysRecode set to null read as not success instead
		// of throwing.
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

	public HashMap<String, Object> getDebugMsg() {
		return debugMsg;
	}

	public void setDebugMsg(HashMap<String, Object> debugMsg) {
		this.debugMsg = debugMsg;
	}

	public HtmlJsonReBean putMsg(String key, Object val) {
		// debugMsg stays null until the first putMsg or setDebugMsg, so getDebugMsg can return
		// null.
		if (debugMsg == null) {
			debugMsg = new HashMap<String, Object>();
		}
		// A repeated key overwrites the earlier value.
		debugMsg.put(key, val);
		return this;
	}
}
