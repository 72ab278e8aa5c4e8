/*
 * Carries a contract-level statement record as a flat set of fields, each with a plain get and set
 * pair that stores or returns the value unchanged. No method reads another field, so nothing links
 * the several money amounts: callers must compute any sum or balance among them and keep it
 * consistent. Every field is null until set.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementContract {
	/**
	 * This and the other money fields are BigDecimal and may each be null on its own; arithmetic
	 * on an unset one, such as contractGmoney.add(x), throws NullPointerException.
	 */
	private BigDecimal contractGmoney;
	private BigDecimal contractPaygmoney;
	/**
	 * Set separately from contractGmoney and contractPaygmoney; the class derives no value from
	 * them.
	 */
	private BigDecimal statementContractSmoney;
	/**
	 * Boxed Integer like statementSstate, so either reads null when never set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String statementContractCode;
	/**
	 * Integer id kept alongside the String statementContractCode; the bean does not require both
	 * to be present.
	 */
	private Integer statementContractId;
	private String tenantCode;
	/**
	 * Integer like dataState, so it needs a null check before it is compared with an int.
	 */
	private Integer statementSstate;
	private String contractRemark;
	private String statementCode;
	private String statementDiscode;
	private String statementTcode;
	private String statementScode;
	/**
	 * Unlike statementCreate and statementOkdate, this is a String rather than a Date, so the bean
	 * applies no date parsing or format check to it.
	 */
	private String statementDate;
	private String channelCode;
	private String channelName;
	/**
	 * Written with the full java.math.BigDecimal name, which is the same type as the imported
	 * BigDecimal used by contractGmoney, so values move between the two without conversion.
	 */
	private java.math.BigDecimal contractMoney;
	private java.math.BigDecimal dataBmoney;
	private java.math.BigDecimal contractInmoney;
	/**
	 * memberCcode and memberCname are two independent fields; setting one leaves the other as it
	 * was.
	 */
	private String memberCcode;
	private String memberCname;
	/**
	 * The getter returns the very Date instance last passed to the setter, so mutating it
	 * elsewhere changes this bean's value too.
	 */
	private Date statementCreate;
	private Date statementOkdate;
	/**
	 * goodsPmoney is another BigDecimal kept apart from contractMoney; the bean computes no total
	 * from them.
	 */
	private BigDecimal goodsPmoney;
	private String contractBillcode;
	/**
	 * Held as a String, separate from the BigDecimal money fields; nothing here keeps it in step
	 * with them.
	 */
	private String contractMoneyinfo;
	/**
	 * Distinct from contractRemark; each remark field has its own getter and setter, and neither
	 * falls back to the other.
	 */
	private String statementContractRemark;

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

	public String getStatementContractCode() {
		return statementContractCode;
	}

	public void setStatementContractCode(String statementContractCode) {
		this.statementContractCode = statementContractCode;
	}

	public Integer getStatementContractId() {
		return statementContractId;
	}

	public void setStatementContractId(Integer statementContractId) {
		this.statementContractId = statementContractId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getStatementSstate() {
		return statementSstate;
	}

	public void setStatementSstate(Integer statementSstate) {
		this.statementSstate = statementSstate;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getStatementCode() {
		return statementCode;
	}

	public void setStatementCode(String statementCode) {
		this.statementCode = statementCode;
	}

	public String getStatementDiscode() {
		return statementDiscode;
	}

	public void setStatementDiscode(String statementDiscode) {
		this.statementDiscode = statementDiscode;
	}

	public String getStatementTcode() {
		return statementTcode;
	}

	public void setStatementTcode(String statementTcode) {
		this.statementTcode = statementTcode;
	}

	public String getStatementScode() {
		return statementScode;
	}

	public void setStatementScode(String statementScode) {
		this.statementScode = statementScode;
	}

	public String getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(String statementDate) {
		this.statementDate = statementDate;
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

	public java.math.BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(java.math.BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public java.math.BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(java.math.BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public java.math.BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(java.math.BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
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

	public Date getStatementCreate() {
		return statementCreate;
	}

	public void setStatementCreate(Date statementCreate) {
		this.statementCreate = statementCreate;
	}

	public Date getStatementOkdate() {
		return statementOkdate;
	}

	public void setStatementOkdate(Date statementOkdate) {
		this.statementOkdate = statementOkdate;
	}

	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public BigDecimal getStatementContractSmoney() {
		return statementContractSmoney;
	}

	public void setStatementContractSmoney(BigDecimal statementContractSmoney) {
		this.statementContractSmoney = statementContractSmoney;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractMoneyinfo() {
		return contractMoneyinfo;
	}

	public void setContractMoneyinfo(String contractMoneyinfo) {
		this.contractMoneyinfo = contractMoneyinfo;
	}

	public String getStatementContractRemark() {
		return statementContractRemark;
	}

	public void setStatementContractRemark(String statementContractRemark) {
		this.statementContractRemark = statementContractRemark;
	}
}
