/*
 * Mutable bean for one order header plus its goods lines. The lines in goodsList are beans of this
 * package's OcContractGoodsDomain, not the saleforecast domain class of the same simple name. It
 * mixes an Integer key, string codes, a creation Date, BigDecimal amounts and free text. Nothing
 * is validated or derived, so every field is null until its setter runs.
 */
package com.talvibex.laser.service.rpa.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 订单及其商品行（oc.contract.queryContractPageReDomain 的结果，导出后交回 oc.contract.updateContract）。
 */
public class OcContractReDomain {

	/**
	 * Boxed Integer, so an unset id is null rather than zero, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer contractId;
	private String contractBillcode;
	private String contractNbbillcode;
	private String tenantCode;
	private String channelCode;
	/**
	 * The Date object is stored and returned by reference, so a caller that mutates the returned
	 * Date also changes this bean.
	 */
	private Date gmtCreate;
	private String memberBname;
	private String companyCode;
	private String goodsClass;
	private String contractEcurl;
	private String contractType;
	private String ddTypeCurrency;
	private String contractPmode;
	/**
	 * The three BigDecimal amounts are independent fields. contractMoney is not recomputed from
	 * goodsLogmoney or cashback here, so changing one leaves the others as they were.
	 */
	private BigDecimal goodsLogmoney;
	private BigDecimal cashback;
	private BigDecimal contractMoney;
	/**
	 * Free text fields, passed through unchanged with no escaping or length check in this class.
	 */
	private String contractRemark;
	private String employeeName;
	private String memo;
	/**
	 * Held as a String, unlike the Integer dataState of the channel-send beans, so the two cannot
	 * be compared without conversion.
	 */
	private String dataStatestr;
	/**
	 * The list is kept by reference, not copied. Adding or removing lines through the getter
	 * changes this bean's list, and the list is null until setGoodsList runs.
	 */
	private List<OcContractGoodsDomain> goodsList;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getContractEcurl() {
		return contractEcurl;
	}

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
