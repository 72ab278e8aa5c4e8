/*
 * Holds one spec's name, number and price as a plain bean. The accessors only store and return
 * references, and nothing links the three fields.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;

/**
 * A spec and its price of a CRM rights product (ProductVo.rightsSpecPricingList).
 */
public class RightsSpecPricing {

	private String specName;

	private String specNo;

	/**
	 * BigDecimal keeps the price exact; it is null when unset, so arithmetic on it needs a null
	 * check.
	 */
	private BigDecimal specPrice;

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecNo() {
		return specNo;
	}

	public void setSpecNo(String specNo) {
		this.specNo = specNo;
	}

	public BigDecimal getSpecPrice() {
		return specPrice;
	}

	public void setSpecPrice(BigDecimal specPrice) {
		this.specPrice = specPrice;
	}
}
