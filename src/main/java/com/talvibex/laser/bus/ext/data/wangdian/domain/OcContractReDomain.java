/*
 * Carries one order as read back: tenant, bill code, postage amount, a state, creation time,
 * buyer, receipt fields, remark, goods lines and packages. It shares most fields with
 * OcContractDomain but has dataState and packageList in place of dataBmoney. The two classes are
 * unrelated, so converting one into the other means copying field by field. Each accessor stores
 * or returns its field unchanged.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.talvibex.laser.service.contract.domain.OcPackageDomain;

import java.io.Serializable;

/**
 * An order of the platform as the Wangdian bridge reads it (oc.contract.getContractByCode).
 */
public class OcContractReDomain implements Serializable {

	/**
	 * The fixed id keeps older serialized copies readable after fields are added; those fields
	 * then come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String contractBillcode;
	private BigDecimal goodsLogmoney;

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

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	/**
	 * dataState is an Integer that is null until set; this class defines no meaning for its
	 * values.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private String memberBname;
	private String goodsReceiptArrdess;
	private String goodsReceiptPhone;
	private String goodsReceiptMem;
	private String contractRemark;
	/**
	 * The lines use the same OcContractGoodsDomain type as the outgoing order, so this list can be
	 * set on an OcContractDomain directly, and both will then share the same list object.
	 */
	private List<OcContractGoodsDomain> goodsList;
	/**
	 * packageList is kept by reference and may be null, separately from goodsList; nothing here
	 * links packages to lines.
	 */
	private List<OcPackageDomain> packageList;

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

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

}
