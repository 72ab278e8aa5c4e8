/*
 * Holds one contract order row as a mutable bean: identifiers, monetary amounts as BigDecimal,
 * member, company, department, employee, channel and area codes with their names, the tenant, a
 * state and two timestamps. CoCorderGoods, CoCorderSettl, CoCorderSub, CoCorderSublist and
 * CoCordersend declare a corderCode field with the same name and type. Every accessor reads or
 * writes its field directly, with no validation, defaulting or copying, so a null set is a null
 * got.
 */
package com.talvibex.laser.service.contractorder.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Model of the contract order service (table co_corder); the properties its callers get and set.
 */
public class CoCorder {
	/**
	 * Boxed id, so a row without an id can leave it null; compare ids with equals rather than ==,
	 * because Integer identity holds only for small cached values.
	 */
	private Integer corderId;
	private String corderCode;
	/**
	 * CoCorderGoods and CoCorderSettl declare a field of the same name, so an order and its goods
	 * and settlement rows can carry the same bill code.
	 */
	private String contractBillcode;
	/**
	 * A second bill code held apart from contractBillcode; the two are never checked against each
	 * other here.
	 */
	private String contractBbillcode;
	private String contractTypepro;
	/**
	 * Boxed Integer, so null is a legal value distinct from zero.
	 */
	private Integer contractInvstate;
	/**
	 * Money fields use BigDecimal, so exact decimal values are kept; equals also compares scale
	 * (1.0 differs from 1.00), while compareTo does not.
	 */
	private BigDecimal contractMoney;
	private BigDecimal dataBmoney;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsLogmoney;
	private BigDecimal pricesetRefrice;
	private BigDecimal cashback;
	private String appmanageIcode;
	private String ptradeSeqno;
	/**
	 * Code and name are independent fields: setting one never updates the other. The same holds
	 * for the B and C pairs below.
	 */
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	/**
	 * These codes sit here, and their display names (companyShortname, employeeName,
	 * departShortname) further down; each is set separately.
	 */
	private String companyCode;
	private String departCode;
	private String employeeCode;
	private String custrelCode;
	private String companyShortname;
	private String employeeName;
	private String departShortname;
	/**
	 * Channel code and name pair; channelName is a separate field with no link to either.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String channelName;
	private String ddTypeCurrency;
	private String areaCode;
	private String areaName;
	private String takeCode;
	private String goodsReceiptArrdess;
	/**
	 * Tenant code; each model class of this service declares it alongside the row codes.
	 */
	private String tenantCode;
	private String memo;
	/**
	 * Boxed state with no range check; any Integer, or null, is accepted.
	 */
	private Integer dataState;
	/**
	 * Creation and modification times are java.util.Date references kept as given, so mutating a
	 * passed Date later changes what this bean returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCorderId() {
		return corderId;
	}

	public void setCorderId(Integer corderId) {
		this.corderId = corderId;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		// BigDecimal is immutable, so the stored amount cannot be changed afterwards through the
		// caller's reference.
		this.contractMoney = contractMoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getTakeCode() {
		return takeCode;
	}

	public void setTakeCode(String takeCode) {
		this.takeCode = takeCode;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Declared after the other accessors, but it is an ordinary property like the rest. None of
	 * the sibling model classes CoCorderGoods, CoCorderSettl, CoCorderSub, CoCorderSublist or
	 * CoCordersend declares it.
	 */
	private String userNickname;

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
}
