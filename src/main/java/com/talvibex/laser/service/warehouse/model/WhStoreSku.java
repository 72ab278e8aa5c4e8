/*
 * Holds one row of table wh_store_sku as a mutable JavaBean. Each field is private and is read and
 * written only through a getter and setter pair that stores and returns the value unchanged, with
 * no validation, defaulting or copying. Quantities, weights and the purchase price are BigDecimal,
 * codes and names are String, the state is Integer and the two timestamps are Date, so any field
 * can be null until it is set. No equals or hashCode override is shown, so two instances with
 * identical fields still count as different keys in sets and maps.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhStoreSku row (table wh_store_sku). */
public class WhStoreSku implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances stay compatible when fields are added or removed.
	 * Every field type here (String, BigDecimal, Integer, Date) is itself Serializable, so default
	 * serialization covers the whole object.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal fields keep whatever scale the caller gives. BigDecimal.equals treats 1.0 and
	 * 1.00 as different while compareTo returns 0 for them, so compare these amounts with
	 * compareTo.
	 */
	private BigDecimal goodsSupplynum;
	private String tenantCode;
	private String skuNo;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String skuBarcode;
	private String warehouseCode;
	private String memberCcode;
	private String memberCname;
	private String channelCode;
	private String channelName;
	private String memberBcode;
	private String memberCode;
	private String memberName;
	/**
	 * This is a boxed Integer, so an unset state reads as null rather than 0. Unboxing that null
	 * into an int throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date getters and setters hand over the same object reference. Calling setTime on a
	 * returned Date therefore changes the value held by this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String storeSkuCode;
	private String skuEocode;
	private String goodsEocode;
	private String storeGoodsType;
	private String skuCode;
	private String goodsCode;
	private BigDecimal goodsSnum;
	private String storeType;
	private String contractType;
	private String warehouseName;
	private BigDecimal goodsSupplyweight;
	private String opstoreDir;
	/**
	 * This String is kept apart from the BigDecimal goodsWeight. No code here converts one into
	 * the other, so setting either one leaves the other as it was.
	 */
	private String goodsWeightstr;
	private Integer storeSkuId;
	private String goodsNo;
	private String storeGoodsCode;
	/**
	 * This field is separate from goodsNum, with its own accessors. Setting one never touches the
	 * other.
	 */
	private BigDecimal goodsNum1;
	private BigDecimal goodsBalance;
	private String storeWhlocal;
	private String goodsPro;
	private String memo;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getStoreSkuCode() {
		return storeSkuCode;
	}

	public void setStoreSkuCode(String storeSkuCode) {
		this.storeSkuCode = storeSkuCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public Integer getStoreSkuId() {
		return storeSkuId;
	}

	public void setStoreSkuId(Integer storeSkuId) {
		this.storeSkuId = storeSkuId;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getStoreGoodsCode() {
		return storeGoodsCode;
	}

	public void setStoreGoodsCode(String storeGoodsCode) {
		this.storeGoodsCode = storeGoodsCode;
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

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * These fields form the second group. Being declared after the accessors above changes nothing
	 * about how they are stored, read or serialized.
	 */
	private String spuCode;
	private String brandCode;
	private BigDecimal goodsMinnum;
	/**
	 * This value is stored independently. No method here derives it from goodsWeight and goodsNum,
	 * so changing any one of the three leaves the other two unchanged.
	 */
	private BigDecimal goodsOneweight;
	private String partsnameWeightunit;
	private BigDecimal pricesetPurrice;
	private String skuName;
	private String targetChannelCode;
	private String targetChannelName;
	/**
	 * This field is distinct from warehouseCode, and this class never copies one into the other.
	 * Each has to be set on its own.
	 */
	private String warehouseCode2;

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}

	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getTargetChannelCode() {
		return targetChannelCode;
	}

	public void setTargetChannelCode(String targetChannelCode) {
		this.targetChannelCode = targetChannelCode;
	}

	public String getTargetChannelName() {
		return targetChannelName;
	}

	public void setTargetChannelName(String targetChannelName) {
		this.targetChannelName = targetChannelName;
	}

	public String getWarehouseCode2() {
		return warehouseCode2;
	}

	public void setWarehouseCode2(String warehouseCode2) {
		this.warehouseCode2 = warehouseCode2;
	}
}
