/*
 * Plain serializable bean holding an id, three codes, a BigDecimal amount, state, timestamps and
 * tenant code; setters store values unchecked and getters return them as stored.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PrbAuctionPriceDomain: the properties its callers get and set.
 */
public class PrbAuctionPriceDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned at 1 so compatible changes keep older serialized data readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, as dataState is, so an unset value is null rather than 0.
	 */
	private Integer auctionPriceId;
	private String auctionCode;
	private String auctionGinfoCode;
	/**
	 * BigDecimal keeps the amount exact, but equals also compares scale, so 2.0 and 2.00 are
	 * unequal while compareTo returns 0 for them; no scale, sign or null check is applied on set.
	 */
	private BigDecimal auctionPriceAmount;
	private String auctionPriceCode;
	private Integer dataState;
	/**
	 * Held by reference; Date is mutable, so outside changes to it change this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getAuctionPriceId() {
		return auctionPriceId;
	}

	public void setAuctionPriceId(Integer auctionPriceId) {
		this.auctionPriceId = auctionPriceId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public BigDecimal getAuctionPriceAmount() {
		return auctionPriceAmount;
	}

	public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
		this.auctionPriceAmount = auctionPriceAmount;
	}

	public String getAuctionPriceCode() {
		return auctionPriceCode;
	}

	public void setAuctionPriceCode(String auctionPriceCode) {
		this.auctionPriceCode = auctionPriceCode;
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
