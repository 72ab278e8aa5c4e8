/*
 * Carries one owner record of the contract service as private fields, each read and written only
 * through its own public getter and setter pair. No constructor is declared, so the implicit
 * no-argument one leaves every field null. No method validates, converts or derives anything: what
 * a setter receives is what the matching getter later returns, and calls may come in any order,
 * with the last set winning.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractOwner {
	/**
	 * Integer rather than int, so a new bean reports null here; assigning getOwnerId() to an int
	 * before setOwnerId has been called throws NullPointerException on unboxing.
	 */
	private Integer ownerId;
	private String userName;
	/**
	 * The BigDecimal is stored as passed, scale included: after setContractRate(new
	 * BigDecimal("0.10")) the getter returns that object, which compareTo reports equal to 0.1 but
	 * equals does not, because the scales are 2 and 1.
	 */
	private BigDecimal contractRate;
	private String contractBillcode;
	private String contractType;
	/**
	 * The six ownerExtend properties, from the unnumbered one through ownerExtend5, are
	 * independent strings; no method copies or combines one into another.
	 */
	private String ownerExtend;
	private String ownerExtend1;
	private String ownerExtend2;
	private String ownerExtend3;
	private String ownerExtend4;
	private String ownerExtend5;
	private String memo;
	private String userinfoCode;
	private String userNo;

	/**
	 * Neither timestamp is filled in by this class; both Date setters keep the caller's object
	 * itself, so a later setTime on it changes what the getters return.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String ownerCode;
	private String tenantCode;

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

	public String getOwnerCode() {
		return ownerCode;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public BigDecimal getContractRate() {
		return contractRate;
	}

	public void setContractRate(BigDecimal contractRate) {
		this.contractRate = contractRate;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getOwnerExtend() {
		return ownerExtend;
	}

	public void setOwnerExtend(String ownerExtend) {
		this.ownerExtend = ownerExtend;
	}

	public String getOwnerExtend1() {
		return ownerExtend1;
	}

	public void setOwnerExtend1(String ownerExtend1) {
		this.ownerExtend1 = ownerExtend1;
	}

	public String getOwnerExtend2() {
		return ownerExtend2;
	}

	public void setOwnerExtend2(String ownerExtend2) {
		this.ownerExtend2 = ownerExtend2;
	}

	public String getOwnerExtend3() {
		return ownerExtend3;
	}

	public void setOwnerExtend3(String ownerExtend3) {
		this.ownerExtend3 = ownerExtend3;
	}

	public String getOwnerExtend4() {
		return ownerExtend4;
	}

	public void setOwnerExtend4(String ownerExtend4) {
		this.ownerExtend4 = ownerExtend4;
	}

	public String getOwnerExtend5() {
		return ownerExtend5;
	}

	public void setOwnerExtend5(String ownerExtend5) {
		this.ownerExtend5 = ownerExtend5;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
