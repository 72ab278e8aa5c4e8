/*
 * Holds one DisContractGoods line's values as mutable properties covering contract, channel,
 * goods, SKU, member and price data, each with a plain getter and setter. Numeric amounts use
 * BigDecimal and the id, dataState and refundFlag use Integer, so any of them may be null until
 * set. No method computes one field from another or checks a value, so every amount reads back
 * exactly as a caller stored it. Neither equals nor hashCode is overridden, so equality is by
 * identity.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractGoods {
	private String channelCode;
	/**
	 * Set independently; nothing here checks it against contractGoodsCode or any other field.
	 */
	private String contractBillcode;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	private Integer contractGoodsId;
	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 stored here read back with distinct scales, and
	 * BigDecimal.equals treats them as unequal while compareTo treats them as equal.
	 */
	private BigDecimal contractGoodsRefnum;
	/**
	 * contractGoodsPrice, contractGoodsMoney and goodsNum are stored independently; for example,
	 * setting price 2.50 and goodsNum 4 leaves contractGoodsMoney null, not 10.00, until
	 * setContractGoodsMoney is called.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsMoney;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsCamount, goodsCweight and goodsWeight are BigDecimal values taken as passed; no unit,
	 * sign or rounding is applied.
	 */
	private BigDecimal goodsCamount;
	private String goodsCode;
	private BigDecimal goodsCweight;
	private String goodsEocode;
	private String goodsName;
	/**
	 * goodsNum is a BigDecimal rather than an integer type, so fractional quantities such as 1.5
	 * are accepted.
	 */
	private BigDecimal goodsNum;
	private String goodsShowname;
	private BigDecimal goodsWeight;
	/**
	 * The memberB, memberC, member and memberM code and name fields are four separate String
	 * pairs; setting a code never fills its name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String packageCode;
	/**
	 * pricesetNprice and pricesetMakeprice are separate BigDecimal values; the bean neither
	 * compares them nor derives one from the other.
	 */
	private BigDecimal pricesetNprice;
	/**
	 * refundFlag is an Integer with no allowed set of values checked here; null, 0 and any other
	 * number are all stored.
	 */
	private Integer refundFlag;
	private String skuCode;
	private String skuEocode;
	private String skuNo;
	private String tenantCode;
	/**
	 * contractGoodsInmoney and contractGoodsPefinmoney are stored apart from contractGoodsMoney;
	 * none is summed or checked against another.
	 */
	private BigDecimal contractGoodsInmoney;
	/**
	 * A String kept verbatim and set separately from contractGoodsCode.
	 */
	private String contractGoodsOldcode;
	private BigDecimal contractGoodsPefinmoney;
	private String goodsClass;
	private String goodsProtins;
	private String goodsRemark;
	private String goodsSpecs;
	private String memberMcode;
	private String memberMname;
	private BigDecimal pricesetMakeprice;
	private String skuBarcode;
	private String skuName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	/**
	 * Stores the BigDecimal reference passed in; as BigDecimal is immutable, later arithmetic by
	 * the caller cannot change this value.
	 */
	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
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
	 * Keeps the caller's Date object itself, so mutating it later changes gmtCreate here.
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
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

	/**
	 * Accepts negative, zero and null quantities alike, since no check is made.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	/**
	 * Stores the price as given, without setScale or rounding, so 2.5 and 2.50 keep different
	 * scales.
	 */
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	/**
	 * Assigns the amount directly; it is not recalculated when the price or goodsNum values
	 * change.
	 */
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsProtins() {
		return goodsProtins;
	}

	public void setGoodsProtins(String goodsProtins) {
		this.goodsProtins = goodsProtins;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsSpecs() {
		return goodsSpecs;
	}

	public void setGoodsSpecs(String goodsSpecs) {
		this.goodsSpecs = goodsSpecs;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	/**
	 * Stores pricesetMakeprice unchanged; pricesetNprice is not touched.
	 */
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	/**
	 * skuBarcode, like skuCode, skuNo and skuEocode, is a separate String with no format check.
	 */
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
}
