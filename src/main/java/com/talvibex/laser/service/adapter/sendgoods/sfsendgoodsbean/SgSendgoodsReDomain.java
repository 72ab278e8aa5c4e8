/*
 * Carries one send-goods bill: its header data (codes, member, warehouse, receipt contact, city,
 * totals, tenant) and its list of goods lines. Every accessor stores or returns the field as
 * given, with no trimming, no copying of the date or the list, and no check that goodsNum or
 * goodsMoney match the lines. Each item in the list is a SgSendgoodsGoodsReDomain that carries its
 * own sendgoodsCode alongside the bill's.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Send-goods bill (with its goods lines) as the WMS adapters read it from the param SgSendgoodsReDomain.
 */
public class SgSendgoodsReDomain implements Serializable {

	/**
	 * Fixed serialization id; changing the fields without keeping them compatible breaks reading
	 * older serialized bills.
	 */
	private static final long serialVersionUID = 1L;

	private String sendgoodsCode;
	private String contractBillcode;
	/**
	 * Date is mutable and held by reference, so changing the Date passed in or the one returned
	 * also changes this bill.
	 */
	private Date gmtCreate;
	private String memberCode;
	private String memberCcode;
	private String memberCname;
	private String warehouseCode;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String cityName;
	/**
	 * Both totals are BigDecimal kept at the caller's scale, and nothing here sums the goods
	 * lines, so they can differ from the list.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsMoney;
	/**
	 * Typed as String, unlike the BigDecimal totals above, so any number it holds arrives as text
	 * and is stored unparsed.
	 */
	private String contractBlance;
	private String tenantCode;
	/**
	 * May be null or empty. The list is held by reference, so items the caller adds to it later
	 * show up here, and the lines' own sendgoodsCode values are not checked against this bill's.
	 */
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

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

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	/**
	 * Replaces the reference only, so passing null leaves the bill with no lines rather than
	 * keeping the previous list.
	 */
	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}
}
