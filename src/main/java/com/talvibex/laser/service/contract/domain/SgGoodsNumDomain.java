/*
 * Carries the figures and flags of one goods line within a contract for sending: contract and
 * goods codes, money totals, sent counts and weights, receipt contact details and several Boolean
 * switches. Values only pass through: setters store arguments, getters return them, and four is*
 * methods read Boolean flags as primitives. Those flags therefore have two views, a get* form that
 * can return null and an is* form that treats null as false, so callers choose whether unset
 * should differ from false.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgGoodsNumDomain extends BaseDomain {
	/**
	 * Unlike the other four flags, addressFlag has no is* method, so callers must handle a null
	 * from getAddressFlag themselves.
	 */
	private Boolean addressFlag;
	private String contractBillcode;
	/**
	 * Held as a String while the other money fields are BigDecimal. Arithmetic on it needs a
	 * conversion such as new BigDecimal(value), which throws NumberFormatException for text that
	 * is not a number.
	 */
	private String contractBlance;
	private Boolean contractFlag;
	private String contractGoodsCode;
	/**
	 * Money fields are BigDecimal, so add keeps exact decimal digits; for example, 0.10 plus 0.20
	 * gives exactly 0.30, with no binary rounding.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	/**
	 * The goods-level (contractGoodsSg*) and contract-level (contractSg*) sent counts and weights
	 * are independent fields; nothing here sums line values into the contract totals.
	 */
	private BigDecimal contractGoodsSgSendnum;
	private BigDecimal contractGoodsSgSendweight;
	private BigDecimal contractInmoney;
	private String contractObillcode;
	private Boolean contractSgFlag;
	private BigDecimal contractSgSenPaygmoney;
	private BigDecimal contractSgSendnum;
	private BigDecimal contractSgSendweight;
	private BigDecimal goodsCamount;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	/**
	 * Receipt address, memo and phone are free strings, stored without any format check.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsSpec3;
	private String mschannelCode;
	private Boolean sendNumFlag;
	private Boolean specFlag;
	private String tenantCode;

	public Boolean getAddressFlag() {
		return addressFlag;
	}

	public void setAddressFlag(Boolean addressFlag) {
		this.addressFlag = addressFlag;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public Boolean getContractFlag() {
		return contractFlag;
	}

	public void setContractFlag(Boolean contractFlag) {
		this.contractFlag = contractFlag;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsSgSendnum() {
		return contractGoodsSgSendnum;
	}

	public void setContractGoodsSgSendnum(BigDecimal contractGoodsSgSendnum) {
		this.contractGoodsSgSendnum = contractGoodsSgSendnum;
	}

	public BigDecimal getContractGoodsSgSendweight() {
		return contractGoodsSgSendweight;
	}

	public void setContractGoodsSgSendweight(BigDecimal contractGoodsSgSendweight) {
		this.contractGoodsSgSendweight = contractGoodsSgSendweight;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public Boolean getContractSgFlag() {
		return contractSgFlag;
	}

	public void setContractSgFlag(Boolean contractSgFlag) {
		this.contractSgFlag = contractSgFlag;
	}

	public BigDecimal getContractSgSenPaygmoney() {
		return contractSgSenPaygmoney;
	}

	public void setContractSgSenPaygmoney(BigDecimal contractSgSenPaygmoney) {
		this.contractSgSenPaygmoney = contractSgSenPaygmoney;
	}

	public BigDecimal getContractSgSendnum() {
		return contractSgSendnum;
	}

	public void setContractSgSendnum(BigDecimal contractSgSendnum) {
		this.contractSgSendnum = contractSgSendnum;
	}

	public BigDecimal getContractSgSendweight() {
		return contractSgSendweight;
	}

	public void setContractSgSendweight(BigDecimal contractSgSendweight) {
		this.contractSgSendweight = contractSgSendweight;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}

	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}

	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}

	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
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

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public Boolean getSendNumFlag() {
		return sendNumFlag;
	}

	public void setSendNumFlag(Boolean sendNumFlag) {
		this.sendNumFlag = sendNumFlag;
	}

	public Boolean getSpecFlag() {
		return specFlag;
	}

	public void setSpecFlag(Boolean specFlag) {
		this.specFlag = specFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Boolean.TRUE.equals returns true only for a TRUE value; null and FALSE both give false, and
	 * because nothing is unboxed a null field cannot throw. Example: with specFlag unset,
	 * isSpecFlag gives false while getSpecFlag gives null.
	 */
	public boolean isSpecFlag() {
		return Boolean.TRUE.equals(specFlag);
	}

	/**
	 * Same null-as-false reading as isSpecFlag, applied to sendNumFlag.
	 */
	public boolean isSendNumFlag() {
		return Boolean.TRUE.equals(sendNumFlag);
	}

	/**
	 * Same null-as-false reading, applied to contractFlag.
	 */
	public boolean isContractFlag() {
		return Boolean.TRUE.equals(contractFlag);
	}

	/**
	 * Reads contractSgFlag, a field separate from contractFlag, so both may be true at once.
	 */
	public boolean isContractSgFlag() {
		return Boolean.TRUE.equals(contractSgFlag);
	}
}
