/*
 * Holds one message-state row as a mutable bean, filled through its setters and read through its
 * getters with no checks or copies; every field is null until set.
 */
package com.talvibex.laser.service.imsg.model;

import java.util.Date;

/**
 * 站内信阅读状态（imsg_imsgstate）：接收人对一条站内信的状态。
 */
public class ImsgImsgstate {

	private Integer imsgstateId;
	private String imsgstateCode;
	/**
	 * imsgCode, imsgType and imsgAuserCode have the same names and types as fields of ImsgImsg,
	 * but this class keeps no reference to an ImsgImsg, so matching the two is left to whoever
	 * fills them.
	 */
	private String imsgCode;
	private String imsgType;
	private String imsgAuserCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * As in the other models, the Date getters return the stored object itself, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getImsgstateId() {
		return imsgstateId;
	}

	public void setImsgstateId(Integer imsgstateId) {
		this.imsgstateId = imsgstateId;
	}

	public String getImsgstateCode() {
		return imsgstateCode;
	}

	public void setImsgstateCode(String imsgstateCode) {
		this.imsgstateCode = imsgstateCode;
	}

	public String getImsgCode() {
		return imsgCode;
	}

	public void setImsgCode(String imsgCode) {
		this.imsgCode = imsgCode;
	}

	public String getImsgType() {
		return imsgType;
	}

	public void setImsgType(String imsgType) {
		this.imsgType = imsgType;
	}

	public String getImsgAuserCode() {
		return imsgAuserCode;
	}

	public void setImsgAuserCode(String imsgAuserCode) {
		this.imsgAuserCode = imsgAuserCode;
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
}
