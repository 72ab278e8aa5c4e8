/*
 * Holds one payout line of a channel as a plain mutable bean. Each of its twelve fields has a
 * getter and a setter that store and return the value unchanged, with no checks or conversion, so
 * any field may be null.
 */
package com.talvibex.laser.html.transfer.bean;

import java.math.BigDecimal;
import java.util.Date;

/** A payout line of a channel (cm.channelOut.*) as the transfer file lists it. */
public class CmChannelOut {

	/**
	 * Boxed Integer, so a line whose id was never set reads as null rather than zero.
	 */
	private Integer channelOutId;
	private String channelOutCode;
	private String businessOrderno;
	/**
	 * Kept as BigDecimal so a money amount keeps its exact decimal digits and scale, which a
	 * double would not.
	 */
	private BigDecimal orderAmount;
	private String faccountId;
	private String accountName;
	private String bankName;
	private String fchannelCode;
	private String opuserCode;
	private String tenantCode;
	/**
	 * Boxed like the id, so an unset state is null and callers comparing it must allow for that.
	 */
	private Integer dataState;
	/**
	 * The getter hands back the stored Date object itself, so a caller that changes it also
	 * changes this bean.
	 */
	private Date gmtCreate;

	public Integer getChannelOutId() {
		return channelOutId;
	}

	public void setChannelOutId(Integer channelOutId) {
		this.channelOutId = channelOutId;
	}

	public String getChannelOutCode() {
		return channelOutCode;
	}

	public void setChannelOutCode(String channelOutCode) {
		this.channelOutCode = channelOutCode;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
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
}
