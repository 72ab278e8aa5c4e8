package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpSendgoodsGoods {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsGoodsCode;
	private String tenantCode;
	private Integer sendgoodsGoodsId;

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

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}
}
