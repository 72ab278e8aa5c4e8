/*
 * Holds contract data as a serializable bean extending BaseDomain: contract money, property,
 * remark and type, a bmoney amount and state string, a goods count, bill number and receipt
 * contact details, code and name pairs for several members and two channel kinds, an area name and
 * a tenant code. Every field is null until set and each accessor pair is a plain read or write.
 * OcContractReDomain extends it and replaces the contract money and property accessors.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String areaName;
	private String channelCode;
	private String channelName;
	/**
	 * Amounts are BigDecimal and may be null; compare them with compareTo, since equals also
	 * checks scale, so 5.0 and 5.00 differ.
	 */
	private BigDecimal contractMoney;
	private String contractProperty;
	private String contractRemark;
	private String contractType;
	/**
	 * A second amount kept apart from contractMoney; nothing here derives one from the other or
	 * checks that they agree.
	 */
	private BigDecimal dataBmoney;
	/**
	 * A free-text state held as a string; no other field here is derived from it or updated with
	 * it.
	 */
	private String dataStatestr;
	/**
	 * A BigDecimal, so the quantity may carry a fraction, for example 2.5, and is null until set.
	 */
	private BigDecimal goodsNum;
	private String goodsPbillno;
	/**
	 * The field and its accessors use the spelling goodsReceiptArrdess, so name-based property
	 * mapping must use it as written.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * Each member code field has a matching name field, such as memberBcode with memberBname; the
	 * setters update only one of the pair, so callers must set both to keep them consistent.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * Kept separate from channelCode and channelName; the two channel pairs are never copied into
	 * each other here.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String tenantCode;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	/**
	 * OcContractReDomain overrides this setter and its getter, so on instances of that subclass
	 * the value never reaches this field.
	 */
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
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

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
