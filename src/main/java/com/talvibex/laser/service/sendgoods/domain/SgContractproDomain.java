/*
 * Holds one contract property record as mutable properties, each stored and returned unchanged
 * with no validation. Several values come in pairs, such as contractproNum (a BigDecimal) with
 * contractproNum1 (a String), and contractproValue with contractproValue1. Setting one member of a
 * pair never touches the other. The bill codes and sendgoodsCode are plain Strings with the same
 * names as fields in SgOccontractDomain and SgCflowPprocessDomain, and nothing here ties their
 * values together.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgContractproDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so that earlier serialized records still read back after compatible field
	 * additions.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String contractBbillcode;
	private String contractBillcode;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractproBillcode;
	private Integer contractproId;
	/**
	 * The key and value are Strings stored as given; a key repeated across records is not detected
	 * here.
	 */
	private String contractproKey;
	private String contractproName;
	/**
	 * A BigDecimal, so comparisons should use compareTo. For example, new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal contractproNum;
	/**
	 * A String next to the BigDecimal contractproNum. Converting it with new BigDecimal(text)
	 * throws NumberFormatException for text such as "" or "abc".
	 */
	private String contractproNum1;
	/**
	 * Both refrice fields are Strings, so no numeric precision or scale is kept for them here.
	 */
	private String contractproRefrice;
	private String contractproRefrice1;
	/**
	 * An Integer, so it may be null; unboxing it or switching on it throws NullPointerException in
	 * that case.
	 */
	private Integer contractproType;
	private String contractproValue;
	private String contractproValue1;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String sendgoodsCode;
	private String contractproCode;
	private String memo;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractproBillcode() {
		return contractproBillcode;
	}

	public void setContractproBillcode(String contractproBillcode) {
		this.contractproBillcode = contractproBillcode;
	}

	public Integer getContractproId() {
		return contractproId;
	}

	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
	}

	public String getContractproKey() {
		return contractproKey;
	}

	public void setContractproKey(String contractproKey) {
		this.contractproKey = contractproKey;
	}

	public String getContractproName() {
		return contractproName;
	}

	public void setContractproName(String contractproName) {
		this.contractproName = contractproName;
	}

	/**
	 * Returns the stored BigDecimal. Since BigDecimal is immutable, sharing it with callers cannot
	 * change this record.
	 */
	public BigDecimal getContractproNum() {
		return contractproNum;
	}

	public void setContractproNum(BigDecimal contractproNum) {
		this.contractproNum = contractproNum;
	}

	public String getContractproNum1() {
		return contractproNum1;
	}

	public void setContractproNum1(String contractproNum1) {
		this.contractproNum1 = contractproNum1;
	}

	public String getContractproRefrice() {
		return contractproRefrice;
	}

	public void setContractproRefrice(String contractproRefrice) {
		this.contractproRefrice = contractproRefrice;
	}

	public String getContractproRefrice1() {
		return contractproRefrice1;
	}

	public void setContractproRefrice1(String contractproRefrice1) {
		this.contractproRefrice1 = contractproRefrice1;
	}

	public Integer getContractproType() {
		return contractproType;
	}

	public void setContractproType(Integer contractproType) {
		this.contractproType = contractproType;
	}

	public String getContractproValue() {
		return contractproValue;
	}

	public void setContractproValue(String contractproValue) {
		this.contractproValue = contractproValue;
	}

	public String getContractproValue1() {
		return contractproValue1;
	}

	public void setContractproValue1(String contractproValue1) {
		this.contractproValue1 = contractproValue1;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, so changing the result changes this record.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getContractproCode() {
		return contractproCode;
	}

	public void setContractproCode(String contractproCode) {
		this.contractproCode = contractproCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
