/*
 * Serializable holder for a send-goods amount and code, with tenant, state, timestamps and memo.
 * Instances are filled from query results and read through unchecked getters and setters.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SgSendgoods: the properties its callers get and set.
 */
public class SgSendgoods implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * makeOcAndSgMoney adds this into a running total for each send-goods row, so a null value
	 * throws there.
	 */
	private BigDecimal dataBmoney;
	/**
	 * makeOcAndSgMoney collects this into the list of codes it returns under "sgSendgoods".
	 */
	private String sendgoodsCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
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
