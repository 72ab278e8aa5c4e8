/*
 * Mutable holder for one goods line: the order bill code it belongs to, the SKU number, a
 * BigDecimal quantity and the tenant code, all set and read without validation.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A goods line of the refunded order.
 */
public class OcContractGoodsDomain {

	private String contractBillcode;
	private String skuNo;
	/**
	 * No scale or sign is enforced; whatever BigDecimal is set is returned, including null.
	 */
	private java.math.BigDecimal goodsNum;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public java.math.BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(java.math.BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
