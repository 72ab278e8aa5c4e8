/*
 * Holds one rights product's code, price, type and package flag, plus its list of
 * RsSkuPricing-style spec entries, as plain fields with no checks.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.RightsSpecPricing;

import java.util.List;

/**
 * A CRM rights product as its productofr call answers it: price, type, whether a package, specs.
 */
public class ProductVo {

	private String productCode;

	/**
	 * The price is kept as text, so a caller must parse it before any arithmetic, and a
	 * non-numeric value is stored as is.
	 */
	private String productPrice;

	private String productType;

	/**
	 * A boxed Integer, so a missing value stays null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer ifPackage;

	private List<RightsSpecPricing> rightsSpecPricingList;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public Integer getIfPackage() {
		return ifPackage;
	}

	public void setIfPackage(Integer ifPackage) {
		this.ifPackage = ifPackage;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so changes made through it
	 * alter this product.
	 */
	public List<RightsSpecPricing> getRightsSpecPricingList() {
		return rightsSpecPricingList;
	}

	public void setRightsSpecPricingList(List<RightsSpecPricing> rightsSpecPricingList) {
		this.rightsSpecPricingList = rightsSpecPricingList;
	}
}
