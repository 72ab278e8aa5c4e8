/*
 * Carries one InvChannelsendlistbak record as seven private fields, each read and written through
 * a plain getter and setter.
 */
package com.talvibex.laser.service.invoice.model;

import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvChannelsendlistbak {
	private String channelsendlistCode;
	/**
	 * Boxed Integer, null until set; unboxing an unset id throws NullPointerException.
	 */
	private Integer channelsendlistbakId;
	private Integer dataState;
	/**
	 * Dates are kept by reference, so the stored timestamp changes if the caller later changes the
	 * Date it passed in.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Setters accept null, so every field, tenantCode included, may read back as null.
	 */
	private String tenantCode;

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
