/*
 * Holds one goods line's values as plain properties: codes and texts as String, flags and ids as
 * Integer, amounts, weight and prices as BigDecimal, and create and modify times as Date. Each
 * getter returns its field exactly as the matching setter last stored it, and no setter checks,
 * converts or copies its argument. Every field is a wrapper or object type, so a property that was
 * never set reads back as null rather than 0 or false. There is no constructor beyond the implicit
 * no-argument one, and there is no equals or hashCode, so two instances holding the same values
 * are equal only when they are the same object.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcShoppingGoods {
	/**
	 * These seven fields are declared first, but their accessors sit at the end of the class; the
	 * order has no effect on the values.
	 */
	private String goodsCode;
	private String goodsContract;
	private String goodsProperty2;
	private String goodsSpec2;
	private String goodsSpec3;
	/**
	 * Held as an Integer, not a Boolean, so callers test numeric values and null means unset.
	 * Comparing two Integer objects with == gives a value match only inside the cached range -128
	 * to 127, so use equals or intValue instead.
	 */
	private Integer shoppingGoodsCheck;
	private String shoppingType;

	private String channelCode;
	private String contractGoodsGtype;
	private Integer dataState;
	/**
	 * The two timestamps are stored independently; nothing here sets either one or keeps
	 * gmtModified at or after gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Amounts and weight are BigDecimal, whose equals also compares scale: 2.0 and 2.00 are
	 * unequal by equals but give 0 from compareTo. This matters when matching values read back
	 * from this bean.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String goodsProperty3;
	private String goodsSpec4;
	private String goodsType;
	private String memberBcode;
	private String memberCode;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	private String shoppingCode;
	private String shoppingGoodsCode;
	private Integer shoppingGoodsId;
	/**
	 * Has the same name and type as the package code field of OcShoppingpackge, but the bean holds
	 * only the String and keeps no reference to a package object.
	 */
	private String shoppingpackgeCode;
	private String skuCode;
	private String tenantCode;
	private String userCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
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

	/**
	 * Stores the caller's Date object itself, so a later change to that object through its own
	 * setters also shows in getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public String getShoppingGoodsCode() {
		return shoppingGoodsCode;
	}

	public void setShoppingGoodsCode(String shoppingGoodsCode) {
		this.shoppingGoodsCode = shoppingGoodsCode;
	}

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}
}
