/*
 * Carries one InvInvrate record as thirteen private fields, each with a plain getter and setter
 * and no computation. invrateRate is a BigDecimal kept as given, so the bean neither rounds it nor
 * limits its range: a BigDecimal("0.13") set here comes back as the same object, with its scale of
 * 2 intact.
 */
package com.talvibex.laser.service.invoice.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvrate {
	private Integer dataState;
	/**
	 * The Date fields hold the caller's object, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String invrateCode;
	/**
	 * Boxed id, null until set, so unboxing an unset id throws NullPointerException.
	 */
	private Integer invrateId;
	/**
	 * invrateMeno and memo are two separate String fields; setting one leaves the other untouched.
	 */
	private String invrateMeno;
	private BigDecimal invrateRate;
	private String memo;
	private String tenantCode;
	private String invrateOpcode;
	private String invrateOptype;
	private String invrateOpname;
	/**
	 * memberCode and the three invrateOp fields are plain Strings, never checked against each
	 * other.
	 */
	private String memberCode;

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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getInvrateCode() {
		return invrateCode;
	}

	public void setInvrateCode(String invrateCode) {
		this.invrateCode = invrateCode;
	}

	public Integer getInvrateId() {
		return invrateId;
	}

	public void setInvrateId(Integer invrateId) {
		this.invrateId = invrateId;
	}

	public String getInvrateMeno() {
		return invrateMeno;
	}

	public void setInvrateMeno(String invrateMeno) {
		this.invrateMeno = invrateMeno;
	}

	public BigDecimal getInvrateRate() {
		return invrateRate;
	}

	public void setInvrateRate(BigDecimal invrateRate) {
		this.invrateRate = invrateRate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getInvrateOpcode() {
		return invrateOpcode;
	}

	public void setInvrateOpcode(String invrateOpcode) {
		this.invrateOpcode = invrateOpcode;
	}

	public String getInvrateOptype() {
		return invrateOptype;
	}

	public void setInvrateOptype(String invrateOptype) {
		this.invrateOptype = invrateOptype;
	}

	public String getInvrateOpname() {
		return invrateOpname;
	}

	public void setInvrateOpname(String invrateOpname) {
		this.invrateOpname = invrateOpname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
