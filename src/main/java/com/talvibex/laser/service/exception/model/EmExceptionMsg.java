/*
 * Holds one stored exception message as a mutable bean. It has the six fields of
 * EmExceptionMsgDomain plus gmtCreate, gmtModified, memo and dataState, each with a plain getter
 * and setter. It does not implement Serializable and checks no values.
 */
package com.talvibex.laser.service.exception.model;

import java.util.Date;

/**
 * 异常处理消息 (table em_exception_msg): the input of a failed call kept by the router's exception handler.
 */
public class EmExceptionMsg {

	// 自增列
	private Integer exceptionMsgId;

	// 异常处理代码
	private String exceptionCode;

	// API代码
	private String appapiCode;

	// 消息类型（0-输入参数）
	private Integer exceptionMsgType;

	// 消息内容
	private String exceptionMsgBody;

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

	public Integer getExceptionMsgId() {
		return exceptionMsgId;
	}

	public void setExceptionMsgId(Integer exceptionMsgId) {
		this.exceptionMsgId = exceptionMsgId;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	/**
	 * Returns the type as stored; null and values beyond the one its comment names pass through
	 * unchecked.
	 */
	public Integer getExceptionMsgType() {
		return exceptionMsgType;
	}

	public void setExceptionMsgType(Integer exceptionMsgType) {
		this.exceptionMsgType = exceptionMsgType;
	}

	/**
	 * Returns the whole body String as stored, with no trimming or length limit applied here.
	 */
	public String getExceptionMsgBody() {
		return exceptionMsgBody;
	}

	public void setExceptionMsgBody(String exceptionMsgBody) {
		this.exceptionMsgBody = exceptionMsgBody;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so edits through it change this object.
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
	 * Boxed Integer; returns null when no state was set.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
