/*
 * Serializable bean extending BaseDomain that bundles four strings shared by name with
 * OcContractDomain, a list of OcContractGoodsDomain entries, two more strings and a BigDecimal. It
 * is a separate type from OcContractDomain, not a subclass, so one cannot be passed where the
 * other is expected.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;
import java.math.BigDecimal;

/**
 * OcContractReDomain
 */
public class OcContractReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberBcode;
	private String tenantCode;
	private String memberBname;
	/**
	 * The setter stores the caller's list and the getter returns that same list, so edits through
	 * either reference show in both; it is null until set, and serialization only succeeds if the
	 * list object itself is serializable.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String contractBillcode;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * Compare amounts with compareTo; equals treats 10.0 and 10.00 as different.
	 */
	private BigDecimal dataBmoney;


	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
