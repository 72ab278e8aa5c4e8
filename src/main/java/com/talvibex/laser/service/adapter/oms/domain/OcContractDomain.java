/*
 * Plain data holder for one order: party codes and names, receiver contact fields, money totals, a
 * remark and its goods lines. No member checks or copies anything. setGoodsList and setGmtCreate
 * keep the caller's List and Date, and the getters hand back those same objects, so a change made
 * through either reference shows in the order.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A sales order sent to the warehouse system (oms.dm.contract.sendSaveContract). */
public class OcContractDomain {

	private String tenantCode;
	private String contractBillcode;
	private String memberCcode;
	private String memberCname;
	private Date gmtCreate;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;
	/**
	 * Goods lines; the list is null until set, since nothing gives it a default.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String memberBcode;
	private String memberBname;
	/**
	 * Amounts are BigDecimal, so they keep exact decimal digits; no scale or rounding is applied
	 * here.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal goodsLogmoney;
	private String contractRemark;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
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

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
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

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}
}
