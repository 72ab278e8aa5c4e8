/*
 * Plain serializable bean for one record's id, code, state, timestamps and tenant code, whose
 * setters store values unchecked and whose getters return them as stored.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PrbAuctionGinfofileDomain: the properties its callers get and set.
 */
public class PrbAuctionGinfofileDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned at 1 so compatible field changes leave older serialized data readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, like dataState, so a fresh bean returns null, not 0, from its getter.
	 */
	private Integer auctionGinfofileId;
	private String auctionGinfofileCode;
	private Integer dataState;
	/**
	 * Dates are held by reference, so mutating one outside the bean changes it here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getAuctionGinfofileId() {
		return auctionGinfofileId;
	}

	public void setAuctionGinfofileId(Integer auctionGinfofileId) {
		this.auctionGinfofileId = auctionGinfofileId;
	}

	public String getAuctionGinfofileCode() {
		return auctionGinfofileCode;
	}

	public void setAuctionGinfofileCode(String auctionGinfofileCode) {
		this.auctionGinfofileCode = auctionGinfofileCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
