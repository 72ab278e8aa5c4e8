/*
 * Holds nine properties, each null until set, with no checks or logic; each setter overwrites its
 * field with the argument as given.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityGiftPack {
	private Integer dataState;
	private String giftPackCode;
	/**
	 * giftPackId is a boxed Integer, so unboxing it before it is set throws NullPointerException.
	 */
	private Integer giftPackId;
	private String giftPackName;
	private Date gmtCreate;
	private String gmtCreatePer;
	private Date gmtModified;
	/**
	 * Creation and modification each keep a Date time and a String in separate fields, four in
	 * all; none of them is set by the bean itself.
	 */
	private String gmtModifiedPer;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGiftPackCode() {
		return giftPackCode;
	}

	public void setGiftPackCode(String giftPackCode) {
		this.giftPackCode = giftPackCode;
	}

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
	}

	public String getGiftPackName() {
		return giftPackName;
	}

	public void setGiftPackName(String giftPackName) {
		this.giftPackName = giftPackName;
	}

	/**
	 * Returns the same Date object held in the field, not a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
