/*
 * Holds one send-goods logistics record as plain mutable state. Getters and setters pass values
 * straight through, every field starts null, and no field depends on another.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsLogistics implements Serializable {

	/**
	 * Keeping 1L lets serialized instances still load after fields are added; changing it breaks
	 * reading older data.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsLogisticsCode;
	private String tenantCode;
	/**
	 * Integer, so it stays null until set; unboxing a null id throws NullPointerException.
	 */
	private Integer sendgoodsLogisticsId;
	private String memo;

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

	public String getSendgoodsLogisticsCode() {
		return sendgoodsLogisticsCode;
	}

	public void setSendgoodsLogisticsCode(String sendgoodsLogisticsCode) {
		this.sendgoodsLogisticsCode = sendgoodsLogisticsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsLogisticsId() {
		return sendgoodsLogisticsId;
	}

	public void setSendgoodsLogisticsId(Integer sendgoodsLogisticsId) {
		this.sendgoodsLogisticsId = sendgoodsLogisticsId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
