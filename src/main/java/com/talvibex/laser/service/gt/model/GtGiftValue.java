/*
 * Smallest record in the package. It has seven fields, each with a plain getter and setter that
 * store values unchecked: a code, tenant, id, memo, an Integer state and create and modify Dates.
 */
package com.talvibex.laser.service.gt.model;

import java.util.Date;

/**
 * Row of table gt_gift_value: the properties the gt service reads and writes.
 */
public class GtGiftValue {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftValueCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so it reads as null until set.
	 */
	private Integer giftValueId;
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

	public String getGiftValueCode() {
		return giftValueCode;
	}

	public void setGiftValueCode(String giftValueCode) {
		this.giftValueCode = giftValueCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGiftValueId() {
		return giftValueId;
	}

	public void setGiftValueId(Integer giftValueId) {
		this.giftValueId = giftValueId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
