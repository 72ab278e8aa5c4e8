package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 * A SKU in a U9 warehouse (218_data's SqlServerUtils reads it from the U9 stock view): item code and warehouse code.
 */
public class U9SkuStore {

	private String skuNo;

	private String whCode;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getWhCode() {
		return whCode;
	}

	public void setWhCode(String whCode) {
		this.whCode = whCode;
	}
}
