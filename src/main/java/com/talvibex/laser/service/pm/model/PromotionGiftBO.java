/*
 * Carries a sku number, a channel sku code and a Long quantity as a mutable bean, with no checks
 * on any of them.
 */
package com.talvibex.laser.service.pm.model;

/**
 * 
 * 赠品对象
 * 
 *
 */
public class PromotionGiftBO {
	
	private String skuNo;
	/**
	 * 渠道skuCode
	 */
	private String skuCode;
	
	/**
	 * 赠品数量
	 */
	private Long skuNum;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Long getSkuNum() {
		return skuNum;
	}

	public void setSkuNum(Long skuNum) {
		this.skuNum = skuNum;
	}

	@Override
	public String toString() {
		// Reads each field through its getter, so unset fields print as "null".
		return "PromotionGiftBO(skuNo=" + this.getSkuNo() + ", skuCode=" + this.getSkuCode() + ", skuNum="
				+ this.getSkuNum() + ")";
	}
	
}
