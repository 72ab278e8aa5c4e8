/*
 * Holds one SKU row beneath a goods line: item identifiers, batch, amount and weight with their
 * units, location, and channel names. It is a leaf of the bill tree with no list of its own, and
 * WhOpstoreSkuReDomain adds only a row code on top of it. All fields are independent nullable bean
 * properties with no checks.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;

/**
 * 出入库单SKU of a store bill for SAP
 */
public class WhOpstoreSkuDomain {

	/**
	 * Batch number is kept as a string, so leading zeros and letters stay exactly as given.
	 */
	private String batchNumber;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String goodsEocode;
	private String goodsName;
	/**
	 * Exact decimal amount and weight for this row alone. Nothing here adds them up into the goods
	 * line above.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String operatorCode;
	/**
	 * The row's own bill code. It is not read from the parent bill, so each row carries its own
	 * value.
	 */
	private String opstoreCode;
	private String partsnameName;
	/**
	 * Units are free text beside the amount and weight fields, with no conversion here.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String pntreeCode;
	/**
	 * Barcode and SKU number are separate fields, and neither is filled from the other.
	 */
	private String skuBarcode;
	private String skuNo;
	private String storeWhlocal;
	/**
	 * Source and target channel names are both plain strings, and this class does not compare
	 * them.
	 */
	private String targetChannelName;

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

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

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getTargetChannelName() {
		return targetChannelName;
	}

	public void setTargetChannelName(String targetChannelName) {
		this.targetChannelName = targetChannelName;
	}
}
