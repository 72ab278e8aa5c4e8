/*
 * Records one winning amount for an auction and goods-info pair. Its shape matches
 * PrbAuctionPrice, except that auctionWinCode and auctionWinAmount replace the price code and
 * price amount. No logic runs in it, and every field is null until set.
 */
package com.talvibex.laser.service.prb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * PrbAuctionWin (table prb_auction_win): the properties its callers get and set.
 */
public class PrbAuctionWin {

	private Integer auctionWinId;
	private String auctionCode;
	/**
	 * The code string is held without any check that a PrbAuctionGinfo with the same code exists.
	 */
	private String auctionGinfoCode;
	/**
	 * The amount is stored without scale or rounding, and the setter accepts null or negative
	 * values. Compare amounts with compareTo, because BigDecimal equals also compares scale.
	 */
	private BigDecimal auctionWinAmount;
	private String auctionWinCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getAuctionWinId() {
		return auctionWinId;
	}

	public void setAuctionWinId(Integer auctionWinId) {
		this.auctionWinId = auctionWinId;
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

	/**
	 * Because BigDecimal is immutable, returning the stored reference cannot expose this field to
	 * change.
	 */
	public BigDecimal getAuctionWinAmount() {
		return auctionWinAmount;
	}

	public void setAuctionWinAmount(BigDecimal auctionWinAmount) {
		this.auctionWinAmount = auctionWinAmount;
	}

	public String getAuctionWinCode() {
		return auctionWinCode;
	}

	public void setAuctionWinCode(String auctionWinCode) {
		this.auctionWinCode = auctionWinCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The getter returns the stored mutable Date.
	 */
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
