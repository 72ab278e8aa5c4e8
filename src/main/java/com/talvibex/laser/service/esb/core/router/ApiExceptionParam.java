/*
 * Plain serializable holder for one parameter of an api's exception answer. The setters store what
 * they are given and the getters hand it back unchanged, with no checks, defaults or derived
 * values.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Parameter of an exception answer (cache EcoreExceptionParam-pro, keyed by api code): paramRetype 0 takes the request value, 1 the default paramDvalue.
 */
public class ApiExceptionParam implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable after compatible changes such as an added
	 * field. Removing a field or changing a field's type breaks reading older copies.
	 */
	private static final long serialVersionUID = 1L;

	private Integer exceptionParamId;
	private String exceptionParamCode;
	private String appapiCode;
	private String paramName;
	private String paramType;
	/**
	 * Boxed, so it is null until set. A reader comparing it with 0 or 1 must handle null first,
	 * because unboxing null throws a NullPointerException.
	 */
	private Integer paramRetype;
	private String paramDvalue;
	private String tenantCode;
	private Integer dataState;

	public Integer getExceptionParamId() {
		return exceptionParamId;
	}

	public void setExceptionParamId(Integer exceptionParamId) {
		this.exceptionParamId = exceptionParamId;
	}

	public String getExceptionParamCode() {
		return exceptionParamCode;
	}

	public void setExceptionParamCode(String exceptionParamCode) {
		this.exceptionParamCode = exceptionParamCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public Integer getParamRetype() {
		return paramRetype;
	}

	public void setParamRetype(Integer paramRetype) {
		this.paramRetype = paramRetype;
	}

	public String getParamDvalue() {
		return paramDvalue;
	}

	public void setParamDvalue(String paramDvalue) {
		this.paramDvalue = paramDvalue;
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
