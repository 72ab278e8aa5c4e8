package com.talvibex.laser.service.sap.domian;

/**
 * 出入库单SKU as the store bill services answer it
 */
public class WhOpstoreSkuReDomain extends WhOpstoreSkuDomain {

	private String opstoreSkuCode;

	public String getOpstoreSkuCode() {
		return opstoreSkuCode;
	}

	public void setOpstoreSkuCode(String opstoreSkuCode) {
		this.opstoreSkuCode = opstoreSkuCode;
	}
}
