/*
 * Carries the fields of one exception rule as a serializable BaseDomain subclass. Each field is
 * labelled by a ColumnName annotation and paired with a plain getter and setter. It declares the
 * eight EmException columns up to tenantCode, but declares none of gmtCreate, gmtModified, memo or
 * dataState itself.
 */
package com.talvibex.laser.service.exception.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 异常处理: the properties of EmException a caller sends.
 */
public class EmExceptionDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it can be left null.
	 */
	@ColumnName("自增列")
	private Integer exceptionId;

	@ColumnName("代码")
	private String exceptionCode;

	@ColumnName("名称")
	private String exceptionName;

	@ColumnName("API代码")
	private String appapiCode;

	@ColumnName("错误代码")
	private String exceptionErrorCode;

	/**
	 * A String, not a Boolean, so any text is accepted and nothing here checks which values are
	 * meaningful.
	 */
	@ColumnName("是否记录输入参数")
	private String exceptionSave;

	/**
	 * A free String; no format is checked.
	 */
	@ColumnName("返回值")
	private String exceptionSucRevalue;

	@ColumnName("租户ID")
	private String tenantCode;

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

}
