package com.talvibex.laser.service.at.model;

import java.io.Serializable;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionUserginfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String auctionGinfoCode;
	private String tenantCode;

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
