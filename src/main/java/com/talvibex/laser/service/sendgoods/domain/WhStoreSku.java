/*
 * Serializable record of one stock row: warehouse code and name, sku barcode and number, and a
 * BigDecimal goodsNum. Plain getters and setters only; no field is validated or defaulted.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class WhStoreSku implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The code and warehouseName are separate fields, and nothing here keeps them matched to the
	 * same warehouse.
	 */
	private String warehouseCode;
	private String skuBarcode;
	/**
	 * goodsNum is a BigDecimal, so it can hold fractional values; it is null when unset.
	 */
	private BigDecimal goodsNum;
	private String skuNo;
	private String warehouseName;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

}
