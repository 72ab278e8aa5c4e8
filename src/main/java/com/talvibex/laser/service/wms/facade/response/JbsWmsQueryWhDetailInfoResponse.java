/*
 * Describes one stock line as plain get/set pairs: warehouse code and name, storage location and
 * type, SKU number, name and barcode, goods number, and four BigDecimal quantities with a count
 * unit and a weight unit. Every accessor stores or returns the field unchanged, with no parsing or
 * validation, so absent values stay null. It implements Serializable directly rather than
 * extending BaseDomain as the domain classes do.
 */
package com.talvibex.laser.service.wms.facade.response;

import java.io.Serializable;
import java.math.BigDecimal;

/** One stock line of the JBS WMS stock query (dataObj of JbsWmsQueryWhInfoResponse): warehouse, SKU and numbers, copied into the da stock records. */
public class JbsWmsQueryWhDetailInfoResponse implements Serializable {

	/**
	 * Fixed at 1L; serialized copies stay readable only while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String warehouseCode;
	private String warehouseName;
	private String storeWhlocal;
	private String storeType;
	private String skuNo;
	private String skuName;
	private String skuBarcode;
	private String goodsNo;
	/**
	 * goodsNum and goodsWeight sit beside goodsSnum and goodsSweight as four independent
	 * BigDecimals; nothing here computes one from another or checks that any is non-negative.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal goodsSnum;
	private BigDecimal goodsSweight;
	/**
	 * The unit strings are stored apart from the quantities they describe, so a quantity can
	 * arrive with a null unit.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * Returns the stored BigDecimal, possibly null, so arithmetic on the result needs a null check
	 * first.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public BigDecimal getGoodsSweight() {
		return goodsSweight;
	}

	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
}
