/*
 * Mutable bean with two string codes for one gift record. Both fields start as null, and each
 * getter returns whatever its setter last stored.
 */
package com.talvibex.laser.service.rpa.model;

/**
 * 派送（gt.gtgift.queryGiftPage 的结果），RPA 读取的属性。
 */
public class GtGift {

	private String giftCode;
	private String tenantCode;

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
