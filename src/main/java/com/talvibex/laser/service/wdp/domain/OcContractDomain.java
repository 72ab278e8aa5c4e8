/*
 * Carries one OcContract as a BaseDomain subclass: header fields sit beside goodsList, a list of
 * OcContractGoodsDomain lines, and OcContractReDomain extends it further with packages. Every
 * accessor only stores or returns its field, so the list is neither created nor copied; it is null
 * until setGoodsList is called, callers must check before iterating, and a list passed in stays
 * shared with the caller. No field is derived from another, so goodsLogmoney is not totalled from
 * the goods lines here.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The OcContract fields as a service call passes them. */
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1; changing it makes previously serialized OcContract objects fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String contractBillcode;
	private Date gmtCreate;
	private String memberBname;
	private String goodsReceiptArrdess;
	private String goodsReceiptPhone;
	private String contractRemark;
	private String goodsReceiptMem;
	/**
	 * BigDecimal, so equals also compares scale: 5.0 and 5.00 differ under equals, but compareTo
	 * returns 0.
	 */
	private BigDecimal goodsLogmoney;
	/**
	 * Held as text, not BigDecimal, so no numeric parsing or scale applies to it in this class.
	 */
	private String dataBmoney;
	private Integer dataState;
	private String memo;
	private Date gmtModified;
	/**
	 * Its elements may also be null, since no check is made on what the list contains.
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

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(String dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
