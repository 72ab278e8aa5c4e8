/*
 * Holds one line of a TaTransferaDomain's taTransferaListDomainList. On top of the
 * TaTransferaListBean fields it adds transferaListId, transferaListCode, transferaCode, a
 * category, the Uname and Uno values, fundType, the userinfo code and name, dataState, and create
 * and modified dates. It extends BaseDomain and keeps no reference to its header object; the only
 * values it shares with one are equal-named properties such as tenantCode and transferaCode, which
 * callers set.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class TaTransferaListDomain extends BaseDomain {

	/**
	 * Integer, so it starts null; unboxing it to int while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Separate from transferaListFtype; the class never copies one into the other.
	 */
	private String fundType;
	/**
	 * The getter returns this Date instance itself, so changes to the returned object alter this
	 * line.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String phone;
	private String tenantCode;
	/**
	 * Held as a plain String; nothing here checks that it equals the transferaCode of the
	 * TaTransferaDomain whose list contains this line.
	 */
	private String transferaCode;
	private String transferaListCategory;
	private String transferaListCode;
	private String transferaListFtype;
	/**
	 * Null until set; distinct from transferaListCode, which is a separate String.
	 */
	private Integer transferaListId;
	/**
	 * Stored with its scale; summing lines with BigDecimal.add keeps the larger scale, e.g. 1.5
	 * plus 2.25 gives 3.75.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	private String transferaListUcode;
	private String transferaListUname;
	private String transferaListUno;
	/**
	 * Independent of userinfoName; setting one leaves the other unchanged.
	 */
	private String userinfoCode;
	private String userinfoName;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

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

	public String getTransferaListCode() {
		return transferaListCode;
	}

	public void setTransferaListCode(String transferaListCode) {
		this.transferaListCode = transferaListCode;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public Integer getTransferaListId() {
		return transferaListId;
	}

	public void setTransferaListId(Integer transferaListId) {
		this.transferaListId = transferaListId;
	}

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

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

	public String getTransferaListUname() {
		return transferaListUname;
	}

	public void setTransferaListUname(String transferaListUname) {
		this.transferaListUname = transferaListUname;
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
}
