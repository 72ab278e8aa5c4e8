/*
 * Holds one RsSku record's values as plain mutable state: each private field has a getter
 * returning it as stored and a setter assigning it, without validation or derived values.
 * Instances of this class are what RsResourceGoodsDomain keeps in rsSkuDomainList. Several fields
 * repeat the parent's (goodsCode, classtreeCode, goodsEocode, spuCode, memberCode, tenantCode),
 * but nothing here reads them from the parent.
 */
package com.talvibex.laser.service.pos.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsSku fields as a service call passes them. */
public class RsSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * skuNo, skuCode and skuBarcode are three distinct Strings, and setting one does not fill the
	 * others.
	 */
	private String skuNo;
	private String skuBarcode;
	private String ginfoCode;
	private String memberCode;
	/**
	 * skuEocode is held apart from goodsEocode below, so a SKU and its goods each carry their own
	 * value.
	 */
	private String skuEocode;
	private String memberCcode;
	private String partsnameWeightunit;
	/**
	 * pricesetMakeprice and pricesetNprice are BigDecimal here, while the contract and refund
	 * goods domains hold pricesetNprice as a String. Moving a price there needs formatting such as
	 * toPlainString, and moving it back needs new BigDecimal(text), which throws
	 * NumberFormatException on non-numeric text.
	 */
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;

	private String goodsCode;
	private String classtreeCode;
	private String classtreeName;
	private String goodsNo;
	private String goodsName;
	private String goodsEocode;
	private String spuCode;
	private String skuCode;
	private String skuName;
	private String mschannelName;
	/**
	 * An Integer, so null means unset, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	/**
	 * The Date accessors pass the same instance in and out, so changing a Date after setting it
	 * also changes this object.
	 */
	private Date gmtModified;
	/**
	 * tenantCode is independent of the parent goods' tenantCode, so a SKU list can hold differing
	 * values unless each SKU is set to match.
	 */
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

}
