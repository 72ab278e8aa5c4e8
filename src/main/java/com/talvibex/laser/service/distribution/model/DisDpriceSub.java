/*
 * Holds nine values for one record through getter and setter pairs, with no constructor, no checks
 * and no derived values. Every field is a boxed or reference type, so each starts as null. Setters
 * may be called in any order or not at all.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceSub {
	/**
	 * Integer rather than int, so an unset state reads as null. Unboxing it on a new bean, as in
	 * int s = getCacheState(), throws NullPointerException; the same holds for dataState.
	 */
	private Integer cacheState;
	private String channelCode;
	private Integer dataState;
	private String dpriceSubAuremark;
	private String dpriceSubCode;
	private Integer dpriceSubId;
	/**
	 * The setter stores the caller's Date object itself, not a copy. A later setTime on that
	 * object therefore also changes what getGmtCreate returns, and gmtModified behaves the same
	 * way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getCacheState() {
		return cacheState;
	}

	public void setCacheState(Integer cacheState) {
		this.cacheState = cacheState;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceSubAuremark() {
		return dpriceSubAuremark;
	}

	public void setDpriceSubAuremark(String dpriceSubAuremark) {
		this.dpriceSubAuremark = dpriceSubAuremark;
	}

	public String getDpriceSubCode() {
		return dpriceSubCode;
	}

	public void setDpriceSubCode(String dpriceSubCode) {
		this.dpriceSubCode = dpriceSubCode;
	}

	public Integer getDpriceSubId() {
		return dpriceSubId;
	}

	public void setDpriceSubId(Integer dpriceSubId) {
		this.dpriceSubId = dpriceSubId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
