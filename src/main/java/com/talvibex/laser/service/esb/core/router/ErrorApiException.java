/*
 * Serializable record of one exception rule of an api. Despite its name it is a plain bean, not a
 * Throwable, so it can only be read, never thrown or caught. It holds values only, with no checks
 * or defaults.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Exception rule of an api (cache EcoreException-pro, keyed by api code): for exceptionErrorCode, whether to save the call (exceptionSave) and which body to answer (exceptionSucRevalue).
 */
public class ErrorApiException implements Serializable {

	/**
	 * Fixed at 1 so serialized rules read back after compatible changes such as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer exceptionId;
	private String exceptionCode;
	private String exceptionName;
	private String appapiCode;
	private String exceptionErrorCode;
	/**
	 * Kept as text, not a number. ExceptionHandler.EXCEPTION_MSG_SAVE holds the string "1" as the
	 * value that keeps the call's input, so compare this field with that constant as a string.
	 */
	private String exceptionSave;
	/**
	 * Stored as the given text; the bean neither parses nor checks it.
	 */
	private String exceptionSucRevalue;
	private String tenantCode;
	private Integer dataState;

	public Integer getExceptionId() {
		return exceptionId;
	}

	public void setExceptionId(Integer exceptionId) {
		this.exceptionId = exceptionId;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	public String getExceptionName() {
		return exceptionName;
	}

	public void setExceptionName(String exceptionName) {
		this.exceptionName = exceptionName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getExceptionErrorCode() {
		return exceptionErrorCode;
	}

	public void setExceptionErrorCode(String exceptionErrorCode) {
		this.exceptionErrorCode = exceptionErrorCode;
	}

	public String getExceptionSave() {
		return exceptionSave;
	}

	public void setExceptionSave(String exceptionSave) {
		this.exceptionSave = exceptionSave;
	}

	public String getExceptionSucRevalue() {
		return exceptionSucRevalue;
	}

	public void setExceptionSucRevalue(String exceptionSucRevalue) {
		this.exceptionSucRevalue = exceptionSucRevalue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
