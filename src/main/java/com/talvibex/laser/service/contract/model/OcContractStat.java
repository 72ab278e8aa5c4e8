/*
 * Holds one statistics row as private fields with public getter and setter pairs, written with
 * fully qualified java.math.BigDecimal and java.util.Date instead of imports. No constructor is
 * declared, so every field starts null, and no method counts orders, sums money or fills
 * timestamps; the values are whatever the caller sets.
 */
package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; a line of the order statistics: per buyer (memberBcode) or per goods
 * (goodsCode), the number of orders, their money and the goods count.
 */
public class OcContractStat {

	/**
	 * contractStatId is an Integer, null until set, and unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer contractStatId;
	private String tenantCode;
	private String memberBcode;
	private String memberBname;
	private String goodsCode;
	private String goodsName;
	/**
	 * contractNum is an Integer and so holds whole numbers only, while goodsNum is a BigDecimal
	 * that also takes values such as 2.5; neither is checked against contractMoney.
	 */
	private Integer contractNum;
	private java.math.BigDecimal contractMoney;
	private java.math.BigDecimal goodsNum;
	/**
	 * dataState is unchecked; any Integer or null is stored as given.
	 */
	private Integer dataState;
	/**
	 * The Date setters keep the caller's object itself, so later changes to it show through the
	 * getters.
	 */
	private java.util.Date gmtCreate;
	private java.util.Date gmtModified;

	public Integer getContractStatId() {
		return contractStatId;
	}

	public void setContractStatId(Integer contractStatId) {
		this.contractStatId = contractStatId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getContractNum() {
		return contractNum;
	}

	public void setContractNum(Integer contractNum) {
		this.contractNum = contractNum;
	}

	public java.math.BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(java.math.BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public java.math.BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(java.math.BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
