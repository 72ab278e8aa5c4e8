package com.talvibex.laser.service.at.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionPrice implements Serializable {
	private static final long serialVersionUID = 1L;
	private String auctionGinfoCode;
	private BigDecimal auctionPriceAmount;
	private BigDecimal auctionPriceNow;
	private BigDecimal auctionPriceOld;
	private String memberBcode;
	private String memberBname;
	private String tenantCode;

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

	public BigDecimal getAuctionPriceNow() {
		return auctionPriceNow;
	}

	public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
		this.auctionPriceNow = auctionPriceNow;
	}

	public BigDecimal getAuctionPriceOld() {
		return auctionPriceOld;
	}

	public void setAuctionPriceOld(BigDecimal auctionPriceOld) {
		this.auctionPriceOld = auctionPriceOld;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
