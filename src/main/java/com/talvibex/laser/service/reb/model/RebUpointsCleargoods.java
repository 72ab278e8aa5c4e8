/*
 * Holds one record's goods details, amounts and related codes in private fields with plain getter
 * and setter pairs, with no validation or derived values. Every property starts as null, and Dates
 * are stored and returned by reference. The upointsClearCode property has the same name and type
 * as the one in RebUpointsClear; no code here checks or enforces any match between them. equals is
 * inherited from Object, so beans compare by identity.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsCleargoods {
	/**
	 * balanceAmount and balanceAmount1 are separate BigDecimal fields, and setting one leaves the
	 * other unchanged.
	 */
	private BigDecimal balanceAmount;
	private BigDecimal balanceAmount1;
	private String brandCode;
	private String brandName;
	private String classtreeCode;
	private String classtreeName;
	private String contractBillcode;
	/**
	 * Keeps exact decimal digits. Compare it with compareTo rather than equals, because equals
	 * also compares scale, as with 3.5 and 3.50.
	 */
	private BigDecimal contractGoodsMoney;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsCode, goodsName, goodsNo and goodsSpec are independent Strings, with no check that the
	 * name or spec belongs to the code.
	 */
	private String goodsCode;
	private String goodsName;
	private String goodsNo;
	private String goodsSpec;
	private String memberBcode;
	private String memberBname;
	/**
	 * The sku fields are stored separately from the goods fields, and nothing here links a skuCode
	 * to a goodsCode.
	 */
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String tenantCode;
	private String upointsClearCode;
	private String upointsCleargoodsCode;
	private Integer upointsCleargoodsId;

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public BigDecimal getBalanceAmount1() {
		return balanceAmount1;
	}

	public void setBalanceAmount1(BigDecimal balanceAmount1) {
		this.balanceAmount1 = balanceAmount1;
	}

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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	/**
	 * Returns the boxed state, which is null until it is set. Compare it with equals, not ==.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date instance itself, so a change made by the caller alters this bean.
	 */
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

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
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

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null on a new bean, because no constructor or default fills it.
	 */
	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getUpointsCleargoodsCode() {
		return upointsCleargoodsCode;
	}

	public void setUpointsCleargoodsCode(String upointsCleargoodsCode) {
		this.upointsCleargoodsCode = upointsCleargoodsCode;
	}

	public Integer getUpointsCleargoodsId() {
		return upointsCleargoodsId;
	}

	/**
	 * Assigns the id directly. null is accepted and puts the id back to unset.
	 */
	public void setUpointsCleargoodsId(Integer upointsCleargoodsId) {
		this.upointsCleargoodsId = upointsCleargoodsId;
	}
}
