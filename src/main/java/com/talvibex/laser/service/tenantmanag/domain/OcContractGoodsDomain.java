/*
 * Holds one contract goods line as a mutable bean of codes, names, quantities and BigDecimal
 * amounts, each read and written through a plain getter and setter pair. No method checks, derives
 * or links values, so each field stays null until a caller sets it, and whatever a caller stores
 * comes back unchanged. Instances are gathered in OcPackageDomain's contractGoodsList, which is
 * how a package holds its goods lines.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractGoodsDomain extends BaseDomain {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 33205328012220830L;

	/**
	 * Every field is an object type, so an unset field reads as null rather than zero or false;
	 * callers that unbox a field or do arithmetic on it must check for null first.
	 */
	private String appmanageIcode;
	private String contractBillcode;
	/**
	 * Integer, not int: null here means not set, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer contractGoodsAppraise;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	private String contractGoodsId;
	/**
	 * The money, price, quantity and weight fields are BigDecimal, which keeps decimal amounts
	 * exact; compare them with compareTo, since equals also compares scale, so 1.0 and 1.00 are
	 * not equal.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	private BigDecimal contractGoodsPrice;
	private BigDecimal goodsCamount;
	private String goodsCode;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsWeight;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String packageCode;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	/**
	 * Stored as given; no value is checked against a set of allowed flags, so null or any integer
	 * is kept.
	 */
	private Integer refundFlag;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String tenantCode;

	/**
	 * Getters return the stored reference and setters store the argument as is, with no copying,
	 * trimming or validation; String and BigDecimal are immutable, so sharing them cannot change
	 * this object's state.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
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

	public String getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(String contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	/**
	 * No setter recomputes another field: setting a price or a quantity leaves the money fields as
	 * they were, so callers must keep related amounts consistent themselves.
	 */
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Quantities are BigDecimal, so fractional values such as 2.5 are accepted, and nothing
	 * rejects zero or negative values.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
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

	/**
	 * pricesetNprice and pricesetRefrice are independent of the contractGoods price fields;
	 * nothing copies one into the other.
	 */
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * tenantCode is only stored here; neither this class nor OcPackageDomain checks that it
	 * matches the tenantCode of the package holding this line.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
