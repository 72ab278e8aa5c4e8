/*
 * Carries one exception parameter as a serializable BaseDomain subclass with eight
 * ColumnName-labelled fields and plain accessors. paramRetype and paramDvalue are stored
 * independently: setting one neither checks nor clears the other.
 */
package com.talvibex.laser.service.exception.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 异常处理参数: the properties of EmExceptionParam a caller sends.
 */
public class EmExceptionParamDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1 so serialized forms match while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("自增列")
	private Integer exceptionParamId;

	@ColumnName("代码")
	private String exceptionParamCode;

	@ColumnName("API代码")
	private String appapiCode;

	@ColumnName("参数名称")
	private String paramName;

	/**
	 * The type is a free String; no type name is resolved or checked.
	 */
	@ColumnName("参数类型")
	private String paramType;

	/**
	 * Boxed Integer, so any int or null is accepted. Nothing here limits it to the two values its
	 * label names.
	 */
	@ColumnName("返回处理方式（0-取输入参数/1-自定义值）")
	private Integer paramRetype;

	/**
	 * Kept even when paramRetype does not select it; no code here reads the two together.
	 */
	@ColumnName("自定义值")
	private String paramDvalue;

	@ColumnName("租户ID")
	private String tenantCode;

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

}
