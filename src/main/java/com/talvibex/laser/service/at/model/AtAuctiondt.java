package com.talvibex.laser.service.at.model;

import java.io.Serializable;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctiondt implements Serializable {
	private static final long serialVersionUID = 1L;
	private String auctionDtCode;
	private Integer auctionDtId;
	private String auctionDtType;
	private Integer dataState;
	private String tenantCode;

	public String getAuctionDtCode() {
		return auctionDtCode;
	}

	public void setAuctionDtCode(String auctionDtCode) {
		this.auctionDtCode = auctionDtCode;
	}

	public Integer getAuctionDtId() {
		return auctionDtId;
	}

	public void setAuctionDtId(Integer auctionDtId) {
		this.auctionDtId = auctionDtId;
	}

	public String getAuctionDtType() {
		return auctionDtType;
	}

	public void setAuctionDtType(String auctionDtType) {
		this.auctionDtType = auctionDtType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
