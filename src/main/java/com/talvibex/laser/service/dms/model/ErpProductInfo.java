/*
 * Holds one ERP product record, returned whole by getErpProductByCode on both
 * ErpProductInfoService and ErpWuliufoService. It keeps eight independent strings: the product's
 * code, name, description, model, series and type, plus a prototype item with its own model. Each
 * value passes through its accessors unchanged.
 */
package com.talvibex.laser.service.dms.model;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class ErpProductInfo {
	/**
	 * No accessor checks or trims, so an unset code reads back null.
	 */
	private String productCode;
	private String productDescription;
	private String productModel;
	private String productName;
	private String productSeries;
	private String productType;
	/**
	 * prototypeItem and prototypeItemModel are separate values; setting one does not set the
	 * other, just as productModel is separate from productCode.
	 */
	private String prototypeItem;
	private String prototypeItemModel;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProductModel() {
		return productModel;
	}

	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductSeries() {
		return productSeries;
	}

	public void setProductSeries(String productSeries) {
		this.productSeries = productSeries;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getPrototypeItem() {
		return prototypeItem;
	}

	public void setPrototypeItem(String prototypeItem) {
		this.prototypeItem = prototypeItem;
	}

	public String getPrototypeItemModel() {
		return prototypeItemModel;
	}

	public void setPrototypeItemModel(String prototypeItemModel) {
		this.prototypeItemModel = prototypeItemModel;
	}
}
