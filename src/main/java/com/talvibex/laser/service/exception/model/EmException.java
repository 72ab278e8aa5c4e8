/*
 * Holds one stored exception rule as a mutable bean with plain accessors. It pairs the rule fields
 * of EmExceptionDomain with the gmtCreate, gmtModified, memo and dataState columns. Unlike the
 * domain class, it does not implement Serializable and has no ColumnName annotations, so its
 * labels sit in line comments only.
 */
package com.talvibex.laser.service.exception.model;

import java.util.Date;

/**
 * 异常处理 (table em_exception): one exception rule of an api, cached as ErrorApiException.
 */
public class EmException {

	// 自增列
	private Integer exceptionId;

	// 代码
	private String exceptionCode;

	// 名称
	private String exceptionName;

	// API代码
	private String appapiCode;

	// 错误代码
	private String exceptionErrorCode;

	// 是否记录输入参数
	private String exceptionSave;

	// 返回值
	private String exceptionSucRevalue;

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
	 * Returns the boxed id, which is null until it is set.
	 */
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

	/**
	 * Returns the flag as the String it was stored as, so callers compare text, not a boolean.
	 */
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

	/**
	 * Returns the stored Date itself, so edits through it change this row object. gmtModified
	 * behaves the same way.
	 */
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
	 * Boxed Integer, so null is possible; no state transitions are checked in this class.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
