/*
 * Plain mutable holder of eleven properties. Each getter returns its field unchanged and each
 * setter replaces it, with no checks, defaults or copying of the values. Every property therefore
 * stays null until its setter is called.
 */
package com.talvibex.laser.service.contract.domain.pte;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class TaTransferaListDomain {
	private String tenantCode;
	private String transferaCode;
	private String transferaListCategory;
	private String transferaListFtype;
	/**
	 * Held as BigDecimal, so an amount keeps its exact decimal scale. The setter stores the
	 * reference it is given, null included.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	private String transferaListUcode;
	private String transferaListUno;
	private String userinfoCode;
	private String userinfoName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTransferaCode() {
		return transferaCode;
	}

	public void setTransferaCode(String transferaCode) {
		this.transferaCode = transferaCode;
	}

	public String getTransferaListCategory() {
		return transferaListCategory;
	}

	public void setTransferaListCategory(String transferaListCategory) {
		this.transferaListCategory = transferaListCategory;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	/**
	 * There is no sign, scale or null check, so a negative, zero or null amount is kept exactly as
	 * passed in.
	 */
	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	public String getTransferaListUno() {
		return transferaListUno;
	}

	public void setTransferaListUno(String transferaListUno) {
		this.transferaListUno = transferaListUno;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	/**
	 * Declared after the other accessors but handled the same way: it is null until setPhone is
	 * called, and it is never derived from userinfoCode or userinfoName.
	 */
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
