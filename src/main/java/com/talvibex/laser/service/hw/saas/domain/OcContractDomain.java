/*
 * Holds one contract as a bean built on BaseDomain. It keeps the contract's bill codes and types,
 * money and quantity totals, several member code and name pairs, tenant and user, and three child
 * lists: goods lines, settlement lines and packages. The class computes nothing, so the header
 * totals and the lines in goodsList or ocContractSettlList agree only if the code that fills them
 * keeps them in step. List setters keep the reference they are given, and list getters return that
 * same list, so changes made through either side are shared.
 */
package com.talvibex.laser.service.hw.saas.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcContractDomain extends BaseDomain {

	/**
	 * Fixing the serial version lets fields be added while older serialized contracts stay
	 * readable.
	 */
	private static final long serialVersionUID = 992639759767919913L;

	private String appmanageIcode;
	private String checkGoods;
	/**
	 * contractAppraise is an Integer and stays null when unset; unboxing it without a null check
	 * throws NullPointerException.
	 */
	private Integer contractAppraise;
	private String contractBbillcode;
	/**
	 * OcContractGoodsDomain and OcContractSettlDomain use the same property name. Nothing in these
	 * classes checks that a line's value equals the header's.
	 */
	private String contractBillcode;
	/**
	 * contractBlance is held as a String, unlike the BigDecimal money fields, so it has to be
	 * parsed before any arithmetic.
	 */
	private String contractBlance;
	private String contractDelcode;
	/**
	 * The money fields are BigDecimal. Compare them with compareTo, not equals: new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal contractInmoney;
	private BigDecimal contractMoney;
	private String contractNbillcode;
	private BigDecimal contractPaymoney;
	private String contractPmode;
	private String contractProperty;
	private String contractPumode;
	private String contractRemark;
	/**
	 * contractShow is an Integer, so an unset value is null rather than 0.
	 */
	private Integer contractShow;
	private String contractType;
	private String contractTypepro;
	private String contractUserurl;
	private String custrelCode;
	/**
	 * dataBmoney, dataBnum and dataBweight are BigDecimal like the goods totals, so fractional
	 * values such as 2.5 are kept exactly.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	/**
	 * This is a primitive boolean, so a new object reads false and never null. The is-prefixed
	 * getter is the bean accessor form for a primitive boolean, which gives the property name
	 * freeFlag.
	 */
	private boolean freeFlag;
	/**
	 * Each element is an OcContractGoodsDomain. The list is null until set, so check for null
	 * before iterating.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private BigDecimal goodsLogmoney;
	private BigDecimal goodsMoney;
	/**
	 * goodsNum is a BigDecimal rather than an integer, so quantities such as 1.5 fit. No code here
	 * sums it from goodsList.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsPmoney;
	private String goodsReceiptMem;
	private BigDecimal goodsWeight;
	/**
	 * memberBcode/memberBname, memberCcode/memberCname and memberCode/memberName are three
	 * independent pairs. Setting one pair leaves the others untouched.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Settlement lines of type OcContractSettlDomain; this list is null until set, like goodsList.
	 */
	private List<OcContractSettlDomain> ocContractSettlList;
	/**
	 * Elements are OcPackageDomain, and the list is stored by reference, with no copying.
	 */
	private List<OcPackageDomain> packageList;
	private BigDecimal pricesetRefrice;
	/**
	 * The tenant code is repeated on goods and settlement lines, and no code here keeps those
	 * copies equal.
	 */
	private String tenantCode;
	private String userCode;
	private String userName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCheckGoods() {
		return checkGoods;
	}

	public void setCheckGoods(String checkGoods) {
		this.checkGoods = checkGoods;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	/**
	 * Returns false for any object whose flag was never set.
	 */
	public boolean isFreeFlag() {
		return freeFlag;
	}

	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this contract; it
	 * returns null if no list was set.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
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

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
