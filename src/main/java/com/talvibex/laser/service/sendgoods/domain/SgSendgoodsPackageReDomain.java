/*
 * Extends the package bean with five more Strings for warehouse and goods-receipt values, each
 * with a plain setter and getter. One object therefore carries both the package record and these
 * extra values.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsPackageReDomain extends SgSendgoodsPackageDomain implements Serializable {

	/**
	 * warehouseCode and warehouseName are independent, and neither setter fills the other.
	 */
	private String warehouseCode;
	private String warehouseName;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;

	private static final long serialVersionUID = 1L;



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

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	/**
	 * The property name is goodsReceiptArrdess, spelled as the field, so name-based property
	 * matching must use it.
	 */
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
}
