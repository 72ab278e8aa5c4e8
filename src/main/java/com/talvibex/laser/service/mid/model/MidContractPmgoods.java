/*
 * Holds one MidContractPmgoods record as a mutable JavaBean with 38 instance fields, each with a
 * getter that returns it unchanged and a setter that stores its argument unchanged. Nothing is
 * computed between fields. The money, price and amount values are independent, so any arithmetic
 * relation among them must be kept by the code that sets them. Every field starts null, and
 * equality is Object identity. contractBillcode, contractGoodsCode, skuCode, skuName,
 * goodsCamount, contractGoodsPrice, pricesetNprice, contractGoodsGtype and tenantCode have the
 * same names and types as in MidContractGoods, so values can be copied between the two classes
 * field for field.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidContractPmgoods: the properties its callers get and set.
 */
public class MidContractPmgoods implements Serializable {

	/**
	 * Fixed at 1 for Java serialization. Adding fields stays compatible with older serialized
	 * instances, but removing a field or changing its declared type does not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it is null until set, and unboxing it to an int before then throws
	 * NullPointerException.
	 */
	private Integer contractPmgoodsId;
	private String contractPmgoodsBillcode;
	private String contractBillcode;
	private String memberBcode;
	private String memberBname;
	private String contractSettlType;
	/**
	 * Declared as String, while the neighbouring contractSettlGmoney and contractSettlPmoney are
	 * BigDecimal. A caller must therefore parse it before doing arithmetic with them, and the
	 * setter accepts non-numeric text without complaint.
	 */
	private String contractSettlBlance;
	/**
	 * BigDecimal equals is scale-sensitive, so 5.0 and 5.00 are unequal by equals but compareTo
	 * returns 0. Use compareTo when checking these money fields against each other.
	 */
	private BigDecimal contractSettlGmoney;
	private BigDecimal contractSettlPmoney;
	private BigDecimal contractPmgoodsPmoney;
	private BigDecimal contractPmgoodsRepmoney;
	private String contractSettlOpno;
	private String contractSettlOpemo;
	private String tenantCode;
	private String skuCode;
	private String skuName;
	/**
	 * goodsCamount and goodsCweight are BigDecimal, so fractional values such as 2.5 are kept
	 * exactly. No check rejects zero or negative values.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String goodsPro;
	private String goodsType;
	private String skuBarcode;
	private String skuNo;
	private String goodsNo;
	/**
	 * The in-money, money and price fields and their Pef counterparts are six separate BigDecimal
	 * values. Setting one, for example contractGoodsPrice, never recalculates contractGoodsMoney
	 * or any other field.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	/**
	 * pricesetNprice and pricesetRefrice are independent BigDecimal fields. Either may be null
	 * while the other is set.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	/**
	 * contractGoodsType is an Integer while contractGoodsGtype on the next line is a String. The
	 * two are stored separately, and setting one leaves the other untouched.
	 */
	private Integer contractGoodsType;
	private String contractGoodsGtype;
	private String contractGoodsCode;
	/**
	 * Boxed Integer with no allowed range enforced. It is null until set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	public BigDecimal getContractPmgoodsRepmoney() {
		return contractPmgoodsRepmoney;
	}

	public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
		this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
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

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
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
	 * Stores the caller's Date reference rather than a copy. Mutating that Date afterwards changes
	 * what getGmtCreate returns.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result alters this record's
	 * gmtModified.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores null, empty or arbitrarily long strings unchanged; no trimming or length limit is
	 * applied.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
