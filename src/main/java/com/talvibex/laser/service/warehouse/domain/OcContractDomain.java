/*
 * Carries a contract header and its goods lines between service calls as a Serializable bean
 * extending BaseDomain. The header holds member, tenant, channel, bill code, type and receipt
 * contact strings, and the lines sit in a list of OcContractGoodsDomain held by reference. Setters
 * assign fields directly and getters return them unchanged, with no validation or defaults.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** The OcContract fields as a service call passes them. */
public class OcContractDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L; serializing a contract also serializes its goodsList entries.
	 */
	private static final long serialVersionUID = 1L;

	private String memberBcode;
	private String tenantCode;
	/**
	 * channelCode, memberBcode, tenantCode and contractType also appear on OcContractGoodsDomain,
	 * but this class does not copy them down to its goodsList entries, so each line keeps only
	 * what its own setters were given.
	 */
	private String channelCode;
	private Integer dataState;
	private String contractBillcode;
	private String contractType;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The setter stores the caller's list itself and the getter returns that same list, so lines
	 * added to it later, for example a third line after two, appear here too; it reads null until
	 * set.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String memberCcode;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;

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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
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
}
