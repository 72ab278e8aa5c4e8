/*
 * Carries one gift card record as a mutable bean with seven private fields, each exposed through a
 * plain getter and setter; all start null and none is checked or derived.
 */
package com.talvibex.laser.service.gt.model;

import java.util.Date;

/**
 * Row of table gt_gift_card: the properties the gt service reads and writes.
 */
public class GtGiftCard {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftCardCode;
	private String tenantCode;
	/**
	 * giftCardId is a boxed Integer, so a bean that has not been populated reports null here
	 * rather than 0; guard before unboxing it into an int.
	 */
	private Integer giftCardId;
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

	public String getGiftCardCode() {
		return giftCardCode;
	}

	public void setGiftCardCode(String giftCardCode) {
		this.giftCardCode = giftCardCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGiftCardId() {
		return giftCardId;
	}

	public void setGiftCardId(Integer giftCardId) {
		this.giftCardId = giftCardId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
