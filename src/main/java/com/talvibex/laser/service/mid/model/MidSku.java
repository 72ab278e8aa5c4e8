/*
 * Holds seven values for one sku record, keyed by an Integer id and a String code, as a
 * serializable bean; setters store their arguments unchanged and getters return them as stored,
 * with null for anything never set.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.util.Date;

/**
 * MidSku: the properties its callers get and set.
 */
public class MidSku implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String skuCode;
	private String tenantCode;
	private String memo;
	private Integer skuId;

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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getSkuId() {
		return skuId;
	}

	/**
	 * Integer rather than int, so an id not yet assigned reads back as null instead of 0.
	 */
	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}
}
