/*
 * Holds one contract as plain mutable properties on top of BaseDomain: order number, bill code,
 * amount, remark and type, a list of goods lines, receipt contact fields, member codes and names,
 * and a tenant code. Each getter returns the field as last set, and each setter overwrites it
 * without any check. Every property is therefore null until a caller fills it.
 */
package com.talvibex.laser.service.jindie.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain {
	private String businessOrderno;
	private String contractBillcode;
	/**
	 * Kept as a BigDecimal with whatever scale the caller supplies; nothing here rounds it or
	 * rejects negative or null amounts.
	 */
	private BigDecimal contractMoney;
	private String contractRemark;
	private String contractType;
	/**
	 * Lines of the contract, each an OcContractGoodsDomain; null until set, and not replaced by an
	 * empty list here.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String memberBcode;
	private String memberGcode;
	private String memberGname;
	private String memberMname;
	private String tenantCode;

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getGoodsList. The getter hands out that same list, so changes callers make through it reach
	 * this object too.
	 */
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
