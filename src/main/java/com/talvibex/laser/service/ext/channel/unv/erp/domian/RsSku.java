package com.talvibex.laser.service.ext.channel.unv.erp.domian;

/**
 * RsSku as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class RsSku {

	private String brandCode;
	private String brandName;
	private String skuNo;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
