/*
 * Carries one settlement record for a contract as a mutable bean of codes, names and two
 * BigDecimal amounts, with a plain getter and setter for each field. Nothing is computed or
 * validated: values come out exactly as they were set, and unset fields read as null.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSettlDomain extends BaseDomain {

	/**
	 * Serialization identifier; altering it breaks reading instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 140970924315936262L;

	private String contractBillcode;
	private String contractPmode;
	/**
	 * contractSettlBlance is a String, not a BigDecimal like the two money fields, so it cannot be
	 * used in arithmetic without parsing.
	 */
	private String contractSettlBlance;
	/**
	 * The two BigDecimal amounts are independent: setting one never updates the other or
	 * contractSettlBlance.
	 */
	private BigDecimal contractSettlGmoney;
	private String contractSettlOpemo;
	private String contractSettlOpno;
	private BigDecimal contractSettlPmoney;
	private String contractSettlType;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	/**
	 * Stores the string as given, with no numeric format check, so any text or null is accepted.
	 */
	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
