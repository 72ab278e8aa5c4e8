/*
 * Holds one exception parameter row as a plain mutable bean: each private field has a getter that
 * returns it as stored and a setter that replaces it, with no checks, defaults or derived values.
 * Every numeric field is a boxed Integer, so a fresh instance holds null in each, and unboxing one
 * before it is set throws NullPointerException. The two Date fields are kept by reference, so the
 * getters hand back the same object and changing it changes this bean.
 */
package com.talvibex.laser.service.exception.model;

import java.util.Date;

/**
 * 异常处理参数 (table em_exception_param): one reply parameter of an api's exception rule, cached as ApiExceptionParam.
 */
public class EmExceptionParam {

	// 自增列
	private Integer exceptionParamId;

	// 代码
	private String exceptionParamCode;

	// API代码
	private String appapiCode;

	// 参数名称
	private String paramName;

	// 参数类型
	private String paramType;

	// 返回处理方式（0-取输入参数/1-自定义值）
	private Integer paramRetype;

	// 自定义值
	private String paramDvalue;

	// 租户ID
	private String tenantCode;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 备注
	private String memo;

	// 状态
	private Integer dataState;

	/**
	 * Null until set; the class gives no default id.
	 */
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

	/**
	 * Returns the raw value; nothing here limits it to the two values named in the field comment,
	 * so other integers or null pass through.
	 */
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Also boxed, so an unset state reads null rather than 0.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
