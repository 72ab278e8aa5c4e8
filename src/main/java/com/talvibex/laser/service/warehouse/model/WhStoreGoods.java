/*
 * A mutable serializable JavaBean holding goods, member and warehouse codes, quantity, weight and
 * supply amounts, type values and audit fields. Each value is only stored and returned through its
 * getter and setter, with no validation or derived values, and every field starts as null. Some
 * fields are declared further down between accessor blocks; that placement changes nothing, since
 * every instance field is initialised the same way and default serialization orders fields by
 * name.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhStoreGoods row (table wh_store_goods). */
public class WhStoreGoods implements Serializable {

	/**
	 * A fixed id lets default deserialization read streams written before fields were added or
	 * removed, giving absent fields null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; comparing it with an int literal unboxes it and throws NullPointerException
	 * on a fresh instance.
	 */
	private Integer dataState;
	/**
	 * The Date accessors pass the same object in and out with no copy, so mutating a Date after
	 * setting or getting it changes this instance.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String storeGoodsCode;
	private String memberCode;
	private String memberCcode;
	private String goodsCode;
	private String goodsEocode;
	/**
	 * goodsNum and goodsWeight are independent BigDecimals that keep their scale, so 3.0 and 3.00
	 * are unequal under equals but equal under compareTo.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String tenantCode;
	private BigDecimal goodsSnum;
	private BigDecimal goodsSupplynum;
	private String storeType;
	private BigDecimal goodsSupplyweight;
	private String goodsProperty2;
	private String goodsNo;
	private String warehouseCode;
	/**
	 * Integer id declared among the other fields; it is null until set, and unboxing it while null
	 * throws NullPointerException.
	 */
	private Integer storeGoodsId;
	private String goodsSpec;
	private String storeGoodsBtype;
	/**
	 * storeGoodsType is an Integer here but a String in WhOpstoreSku, so moving the value between
	 * the classes needs conversion, e.g. Integer.valueOf(3).toString() gives "3"; storeGoodsBtype
	 * is a String in both classes.
	 */
	private Integer storeGoodsType;
	private String memo;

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

	public String getStoreGoodsCode() {
		return storeGoodsCode;
	}

	public void setStoreGoodsCode(String storeGoodsCode) {
		this.storeGoodsCode = storeGoodsCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public Integer getStoreGoodsId() {
		return storeGoodsId;
	}

	public void setStoreGoodsId(Integer storeGoodsId) {
		this.storeGoodsId = storeGoodsId;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public Integer getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(Integer storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Declared between accessors, but it is an ordinary instance field that starts as null like
	 * those at the top.
	 */
	private BigDecimal goodsNum1;

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	/**
	 * These six fields match WhOpstoreSku's fields of the same names in both name and type, so a
	 * copy that matches properties by name and type carries them across with no conversion, unlike
	 * storeGoodsType.
	 */
	private String spuCode;
	private BigDecimal goodsMinnum;
	private BigDecimal goodsOneweight;
	private String memberName;
	private String partsnameWeightunit;
	private BigDecimal pricesetPurrice;

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	/**
	 * Stores the BigDecimal with its scale as given and no rounding, so values set as 9.9 and as
	 * 9.90 are kept as two distinct values.
	 */
	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}
}
