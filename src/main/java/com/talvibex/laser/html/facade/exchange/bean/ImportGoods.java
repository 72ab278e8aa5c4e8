/*
 * Carries one imported goods row as a mutable bean with an implicit no-argument constructor and a
 * getter and setter per field. It does no parsing, validation or lookup itself. Each name field
 * and its matching code field (pntreeName and pntreeCode, brandName and brandCode) are set
 * separately, and nothing here keeps a pair in agreement.
 */
package com.talvibex.laser.html.facade.exchange.bean;

import java.math.BigDecimal;

/**
 * A row of the goods Excel import (/web/rs/resource/resourceImport.json): the columns the dictionary
 * "ExcelResourceGoodsUnit-impProperty" names, and the class, brand and SPU codes the import finds for them.
 */
public class ImportGoods {

	private String goodsName;

	private String pntreeName;

	/**
	 * Stays null until its setter is called, as do brandCode and spuCode, so a reader must check
	 * for null before using any of the three.
	 */
	private String pntreeCode;

	private String brandName;

	private String brandCode;

	private String spuCode;

	/**
	 * Prices keep whatever scale they were set with, and nothing here rounds them. Compare them
	 * with compareTo, since equals also compares scale: 10.0 and 10.00 are not equal by equals but
	 * give 0 from compareTo.
	 */
	private BigDecimal pricesetNprice;

	private BigDecimal pricesetBaseprice;

	private String productareaName;

	private String goodsRemark;

	/**
	 * Held as text rather than a number, so a barcode such as 00123 keeps its leading zeros.
	 */
	private String skuBarcode;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
}
