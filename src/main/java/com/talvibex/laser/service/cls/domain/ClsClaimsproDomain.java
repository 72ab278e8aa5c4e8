/*
 * Holds one claims line record as a mutable JavaBean that callers fill and read field by field.
 * The default constructor leaves every field null. Setters store their arguments unchanged, and
 * getters return the stored references. The value, number and Refrice fields come in pairs with
 * and without a trailing 1, and each field of a pair is independent. The class is Serializable
 * under a fixed serialVersionUID, and ClsClaimsproReDomain extends it without adding members.
 */
package com.talvibex.laser.service.cls.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the claims service; the properties its callers get and set.
 */
public class ClsClaimsproDomain extends BaseDomain implements Serializable {
	/**
	 * Kept at 1 so that adding or removing a field does not make Java serialization reject older
	 * streams. Fields absent from such a stream are left null.
	 */
	private static final long serialVersionUID = 1L;
	private Integer claimsproId;
	private String claimsproBillcode;
	/**
	 * claimsCode, claimsNcode, claimsOcode and the four contract bill codes have the same names
	 * and String type as fields in ClsClaims.
	 */
	private String claimsCode;
	private String claimsNcode;
	private String claimsOcode;
	private String contractBillcode;
	private String contractBbillcode;
	private String contractNbillcode;
	private String contractNbbillcode;
	private String contractproType;
	private String contractproKey;
	private String contractproName;
	/**
	 * contractproValue and contractproValue1 are separate fields; setting one never touches the
	 * other.
	 */
	private String contractproValue;
	private String contractproValue1;
	/**
	 * BigDecimal with no scale enforced. If it is unset, the getter returns null, and arithmetic
	 * on that result throws NullPointerException.
	 */
	private BigDecimal contractproNum;
	private BigDecimal contractproNum1;
	/**
	 * Each Refrice field is stored as given. Negative values or mismatched scales pass through,
	 * and nothing relates it to its 1-suffixed partner.
	 */
	private BigDecimal contractproRefrice;
	private BigDecimal contractproRefrice1;
	/**
	 * The setter keeps the caller's Date instance rather than a copy, so later changes to that
	 * object show through here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer with no allowed range checked; null means it was never set.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getClaimsproId() {
		return claimsproId;
	}

	public void setClaimsproId(Integer claimsproId) {
		this.claimsproId = claimsproId;
	}

	public String getClaimsproBillcode() {
		return claimsproBillcode;
	}

	public void setClaimsproBillcode(String claimsproBillcode) {
		this.claimsproBillcode = claimsproBillcode;
	}

	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getClaimsNcode() {
		return claimsNcode;
	}

	public void setClaimsNcode(String claimsNcode) {
		this.claimsNcode = claimsNcode;
	}

	public String getClaimsOcode() {
		return claimsOcode;
	}

	public void setClaimsOcode(String claimsOcode) {
		this.claimsOcode = claimsOcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractproType() {
		return contractproType;
	}

	public void setContractproType(String contractproType) {
		this.contractproType = contractproType;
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

	public BigDecimal getContractproNum() {
		return contractproNum;
	}

	public void setContractproNum(BigDecimal contractproNum) {
		this.contractproNum = contractproNum;
	}

	public BigDecimal getContractproNum1() {
		return contractproNum1;
	}

	public void setContractproNum1(BigDecimal contractproNum1) {
		this.contractproNum1 = contractproNum1;
	}

	public BigDecimal getContractproRefrice() {
		return contractproRefrice;
	}

	public void setContractproRefrice(BigDecimal contractproRefrice) {
		this.contractproRefrice = contractproRefrice;
	}

	public BigDecimal getContractproRefrice1() {
		return contractproRefrice1;
	}

	public void setContractproRefrice1(BigDecimal contractproRefrice1) {
		this.contractproRefrice1 = contractproRefrice1;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Pass a fresh Date if the caller will keep modifying its own instance afterwards.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
