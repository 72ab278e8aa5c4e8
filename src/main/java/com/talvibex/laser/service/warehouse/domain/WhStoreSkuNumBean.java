/*
 * Carries one SKU stock change as plain mutable properties: setters store values unchanged and
 * getters return them, with no checks, sums or defaults. Its field names follow WhStoreSkuDomain,
 * with storeGoodsBtype taken from WhStoreGoodsDomain, so values can be moved across by matching
 * each getter to its setter. Unlike those two classes, it does not extend BaseDomain.
 */
package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** One stock change of a SKU in a warehouse: the numbers to add (negative to take) and the keys of the stock rows. */
public class WhStoreSkuNumBean implements Serializable {

	/**
	 * The fixed serialVersionUID means adding a field keeps earlier serialized forms readable,
	 * with the new field read back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The bean holds codes only. It has none of the name fields, such as warehouseName or
	 * memberName, that WhStoreSkuDomain carries.
	 */
	private String tenantCode;
	private String goodsEocode;
	private String skuEocode;
	/**
	 * Quantities are BigDecimal and are null until set. A caller applying them must check for null
	 * first, since BigDecimal.add(null) throws NullPointerException; with values set, new
	 * BigDecimal("10").add(new BigDecimal("-3")) gives 7.
	 */
	private BigDecimal goodsNum;
	private String memberCode;
	private String skuNo;
	private String warehouseCode;
	private String memberCcode;
	/**
	 * storeGoodsType is a String here, as in WhStoreSkuDomain, whereas WhStoreGoodsDomain holds it
	 * as an Integer.
	 */
	private String storeGoodsType;
	private String goodsCode;
	private String skuCode;
	private BigDecimal goodsSupplynum;
	private String opstoreDir;
	private BigDecimal goodsNum1;
	private BigDecimal goodsBalance;
	private String storeWhlocal;
	private String channelCode;
	private String storeType;
	private String skuBarcode;
	private String goodsNo;
	/**
	 * WhStoreSkuDomain has no storeGoodsBtype field, so copying from one leaves this field null
	 * unless it is set from a WhStoreGoodsDomain or by hand.
	 */
	private String storeGoodsBtype;
	/**
	 * goodsWeight and goodsWeightstr are separate fields, and nothing here converts one into the
	 * other.
	 */
	private BigDecimal goodsWeight;
	private String goodsPro;
	private String goodsWeightstr;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsBalance() {
		return goodsBalance;
	}

	public void setGoodsBalance(BigDecimal goodsBalance) {
		this.goodsBalance = goodsBalance;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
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

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}
}
