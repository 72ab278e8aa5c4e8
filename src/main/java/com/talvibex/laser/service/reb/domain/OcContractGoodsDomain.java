/*
 * Holds one goods record as a flat set of String, BigDecimal and Date properties, each reached
 * only through a plain getter and setter with no validation, defaulting or derived values. Every
 * field starts as null and stays null until its setter runs, so readers must null-check before
 * use. Setters can be called in any order, because none reads or changes another field.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String contractBillcode;
	private String contractGoodsGtype;
	/**
	 * Money and price values are BigDecimal, so no binary rounding occurs. Compare them with
	 * compareTo rather than equals: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
	 * false, while compareTo returns 0.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsOprice;
	private BigDecimal contractGoodsPefmoney;
	/**
	 * Unlike the money fields beside it, this property is a String, so any numeric use needs
	 * parsing by the caller; nothing here converts it.
	 */
	private String contractGoodsValue;
	/**
	 * The setter stores the caller's Date reference and the getter returns that same object. Date
	 * is mutable, so calling setTime through either reference changes the value this bean holds.
	 */
	private Date gmtCreate;
	/**
	 * The quantity fields are not linked to the money fields: setting goodsCamount or goodsAhnum
	 * leaves contractGoodsMoney and the other amounts as they were.
	 */
	private BigDecimal goodsAhnum;
	private BigDecimal goodsCamount;
	private String goodsCode;
	private String goodsName;
	private String goodsNo;
	/**
	 * The getGoodsSpec2 and getGoodsSpec4 method names keep the digit in the property names
	 * goodsSpec2 and goodsSpec4; this class declares no other goodsSpec property.
	 */
	private String goodsSpec2;
	private String goodsSpec4;
	private String goodsType;
	private BigDecimal pricesetNprice;
	/**
	 * skuCode, skuName and skuNo are three separate Strings, and nothing checks that they agree
	 * with each other or with the goods fields.
	 */
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String tenantCode;

	/**
	 * The get/set method names fix the JavaBean property name, here brandCode. Renaming a method
	 * changes the property that reflection- or name-based mapping sees, even if the field keeps
	 * its name.
	 */
	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	/**
	 * Returns the stored BigDecimal unchanged. Sharing it is harmless because BigDecimal is
	 * immutable, unlike the Date held in gmtCreate.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public String getContractGoodsValue() {
		return contractGoodsValue;
	}

	public void setContractGoodsValue(String contractGoodsValue) {
		this.contractGoodsValue = contractGoodsValue;
	}

	/**
	 * Hands out the internal Date itself, so a caller that needs to adjust it should copy it
	 * first, for example new Date(d.getTime()).
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * tenantCode is stored like every other property; nothing here requires it to be set before
	 * the others, and null is kept as given.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
