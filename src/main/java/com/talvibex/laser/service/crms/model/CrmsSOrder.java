/*
 * Carries one sorder record with its goods lines: twenty-six scalar fields and a list of
 * CrmsSOrderGoodsDomain entries, each behind a plain getter and setter pair. Nothing here computes
 * one field from another. contractMoney is stored as given and is not summed from the goods list,
 * and dataStatestr is not derived from dataState, so callers that need these to agree must set
 * both. No setter checks or defaults its argument.
 */
package com.talvibex.laser.service.crms.model;

import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsSOrder {
	/**
	 * dataState, sorderId and contractState are Integer, so an unset value is null, and unboxing
	 * it into an int throws NullPointerException.
	 */
	private Integer dataState;
	private String sorderCode;
	/**
	 * The Bcode/Bname, Mcode/Mname and memberCode/memberName pairs are six independent strings. No
	 * method keeps a code and its name in step, so changing a code leaves the matching name as it
	 * was.
	 */
	private String memberBcode;
	private String memberBname;
	private String memo;
	/**
	 * contractObillcode and contractBillcode are separate fields with separate accessors; nothing
	 * here copies one into the other.
	 */
	private String contractObillcode;
	/**
	 * gmtModified is the only Date field here; its setter keeps the caller's Date object, so later
	 * changes to that object show through getGmtModified.
	 */
	private Date gmtModified;
	private String tenantCode;
	private String goodsSupplierCode;
	private String areaName;
	private String memberMcode;
	private String memberMname;
	private String employeeCode;
	private String employeeName;
	private String departCode;
	private String mschannelName;
	private String mschannelCode;
	private String contractBillcode;
	private String dataStatestr;
	private String userCode;
	private Integer sorderId;
	/**
	 * contractMoney is a BigDecimal held on its own, and pricesetCurrency is a separate string.
	 * The amount therefore carries no currency itself, and nothing checks that the two are set
	 * together.
	 */
	private BigDecimal contractMoney;
	private String pricesetCurrency;
	private Integer contractState;
	private String memberCode;
	private String memberName;
	/**
	 * The goods list is held by reference: the setter keeps the caller's list and the getter
	 * returns that same list, so adding or removing entries through either reference changes this
	 * order's lines. The list is null until set, so callers must check it before iterating.
	 */
	private List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSorderCode() {
		return sorderCode;
	}

	public void setSorderCode(String sorderCode) {
		this.sorderCode = sorderCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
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

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getSorderId() {
		return sorderId;
	}

	public void setSorderId(Integer sorderId) {
		this.sorderId = sorderId;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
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

	public List<CrmsSOrderGoodsDomain> getCrmsSOrderGoodsDomainList() {
		return crmsSOrderGoodsDomainList;
	}

	public void setCrmsSOrderGoodsDomainList(List<CrmsSOrderGoodsDomain> crmsSOrderGoodsDomainList) {
		this.crmsSOrderGoodsDomainList = crmsSOrderGoodsDomainList;
	}

}
