/*
 * Plain data holder for a sales order. It carries contract amounts, dates and state, member,
 * channel, department and employee names, receipt details and a list of goods lines. It has no
 * logic: each of its properties is read and written through one plain getter and setter pair, and
 * each starts as null until set.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.domian;

import java.util.Date;
import java.util.List;

/**
 * CrmsSOrder as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class CrmsSOrder {

	private String areaName;
	/**
	 * Amounts are kept as String, so nothing here checks that they are numeric or does any
	 * arithmetic on them.
	 */
	private String contractAmoney;
	/**
	 * Boxed Integer, so it can be null, and unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer contractInvstate;
	private String contractMoney;
	/**
	 * java.util.Date is mutable, and its getter returns this same object, so changing a returned
	 * date changes the order.
	 */
	private Date contractPaydate;
	private String contractPumode;
	private Date contractValidate;
	private String corderCode;
	/**
	 * Null until set; the getter returns the stored list itself, so callers share one list with
	 * this order.
	 */
	private List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList;
	private String ddTypeCurrency;
	private String departCode;
	private String employeeName;
	private String faccountName;
	private String fchannelCode;
	/**
	 * Kept as a Date object, with no time zone or format attached here.
	 */
	private Date gmtModified;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsSupplierName;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String mschannelName;
	private String sorderCode;
	private String userCode;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(String contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	/**
	 * Callers that compare this with == or unbox it must handle null first.
	 */
	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(String contractMoney) {
		this.contractMoney = contractMoney;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	/**
	 * Changes made through the returned list, such as adding goods lines, show up in this order.
	 */
	public List<CrmsSOrderGoodsDomain> getCrmsSOrderGoodsDomainList() {
		return crmsSOrderGoodsDomainList;
	}

	/**
	 * Stores the caller's list by reference; later changes to that list are seen here.
	 */
	public void setCrmsSOrderGoodsDomainList(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) {
		this.crmsSOrderGoodsDomainList = crmsSOrderGoodsDomainList;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * The property name is spelled as it stands, so any JSON or mapping keyed on it must use that
	 * spelling.
	 */
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getSorderCode() {
		return sorderCode;
	}

	public void setSorderCode(String sorderCode) {
		this.sorderCode = sorderCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
