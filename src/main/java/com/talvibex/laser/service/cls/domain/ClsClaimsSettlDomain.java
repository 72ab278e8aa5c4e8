/*
 * Holds one claims-settlement record as a mutable JavaBean. The default constructor leaves every
 * field null. Each setter stores its argument unchanged, and the matching getter returns that same
 * reference. Nothing here validates, converts or derives a value, so callers enforce any rule on
 * these fields. The class is Serializable under a fixed serialVersionUID, and
 * ClsClaimsSettlReDomain extends it without adding members.
 */
package com.talvibex.laser.service.cls.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the claims service; the properties its callers get and set.
 */
public class ClsClaimsSettlDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1 so that Java serialization still reads streams written before a field was added
	 * or removed. Any field missing from an old stream comes back null. Change this value only to
	 * make older serialized forms unreadable on purpose.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so an unset id reads as null rather than 0, and unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer claimsSettlId;
	private String claimsSettlBillcode;
	private String contractSettlBillcode;
	/**
	 * claimsCode, memberCode through memberCname, contractPmode and contractBillcode have the same
	 * names and String type as fields in ClsClaims.
	 */
	private String claimsCode;
	private String contractBillcode;
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String contractSettlType;
	/**
	 * Held as a String, unlike the two BigDecimal amounts below, and no conversion happens between
	 * them in this class.
	 */
	private String contractSettlBlance;
	private String contractPmode;
	/**
	 * No scale or rounding is applied. Compare amounts with compareTo, because BigDecimal.equals
	 * treats 5.0 and 5.00 as different.
	 */
	private BigDecimal contractSettlGmoney;
	private BigDecimal contractSettlPmoney;
	private String contractSettlOpno;
	private String contractSettlOpemo;
	/**
	 * Date is mutable, and the setter keeps the caller's own instance, so changing that Date later
	 * also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * No set of allowed values is defined here, so any Integer, including null, is stored as
	 * given.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getClaimsSettlId() {
		return claimsSettlId;
	}

	public void setClaimsSettlId(Integer claimsSettlId) {
		this.claimsSettlId = claimsSettlId;
	}

	public String getClaimsSettlBillcode() {
		return claimsSettlBillcode;
	}

	public void setClaimsSettlBillcode(String claimsSettlBillcode) {
		this.claimsSettlBillcode = claimsSettlBillcode;
	}

	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public Date getGmtCreate() {
		// Returns the stored Date itself, not a copy; calling setTime on the result alters this
		// record's creation time.
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Nothing in this class calls this when other setters run, so the value changes only when
		// a caller sets it.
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
