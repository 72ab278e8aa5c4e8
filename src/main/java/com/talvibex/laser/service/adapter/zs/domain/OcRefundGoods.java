/*
 * Mutable holder for a refunded SKU, tied to its refund by refund code and tenant code, with the
 * refunded quantity as a BigDecimal.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A refunded goods line.
 */
public class OcRefundGoods {

	private String refundCode;
	private String skuNo;
	/**
	 * Stored as given: no scale, rounding or non-negative check, and null is allowed.
	 */
	private java.math.BigDecimal refundGoodsNum;
	private String tenantCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public java.math.BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(java.math.BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
