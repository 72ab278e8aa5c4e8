/*
 * Carries one order for sending out: tenant, bill code, creation time, buyer name, three receipt
 * fields, remark, two money amounts and a list of goods lines of type OcContractGoodsDomain. Each
 * accessor stores or returns its field unchanged, so the goods list and the creation Date are
 * shared by reference with the caller. Nothing here derives either amount from the goods lines or
 * checks that the list is present.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import java.io.Serializable;

/**
 * An order of the platform as the Wangdian bridge pushes it to the Wangdian ERP (wd.contract.*): bill code, buyer, receiver, postage, paid amount and goods lines.
 */
public class OcContractDomain implements Serializable {

	/**
	 * Keeping this fixed id lets a copy serialized before a field was added still be read, with
	 * that field left null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String contractBillcode;
	/**
	 * gmtCreate is held by reference, so changing the Date the caller passed in later changes this
	 * order too.
	 */
	private Date gmtCreate;
	private String memberBname;
	private String goodsReceiptArrdess;
	private String goodsReceiptPhone;
	private String goodsReceiptMem;
	private String contractRemark;
	/**
	 * Both amounts are set only by the caller. For example, goods lines of 2 × 10.00 and postage
	 * of 5.00 do not produce 25.00 anywhere here.
	 */
	private BigDecimal goodsLogmoney;
	private BigDecimal dataBmoney;
	/**
	 * This list may be null or empty, and the two are different states here; a caller iterating it
	 * must check for null first.
	 */
	private List<OcContractGoodsDomain> goodsList;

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

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

}
