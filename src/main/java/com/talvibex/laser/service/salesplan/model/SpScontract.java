/*
 * Plain mutable record with one private field per property and a getter and setter for each.
 * Nothing is computed, checked or defaulted, so every property reads null until its setter runs.
 * Callers fill it property by property, and the setters keep the references they are handed.
 */
package com.talvibex.laser.service.salesplan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontract {
	/**
	 * Boxed Integer, so an unset state is null rather than zero. Unboxing it into an int before
	 * the setter has run throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored instance itself, so a caller that changes the returned
	 * Date also changes this row's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractCode;
	private String tenantCode;
	private String memberCode;
	private Date contractEffectivedate;
	private String contractPmode;
	/**
	 * Boxed like dataState: null marks a row whose id has not been assigned, which a zero int
	 * could not show.
	 */
	private Integer scontractId;
	private String memberName;
	/**
	 * The two BigDecimal amounts keep whatever scale they are given. Compare them with compareTo,
	 * since BigDecimal.equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal scontractOrernum;
	private BigDecimal scontractRefnum;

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

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public Integer getScontractId() {
		return scontractId;
	}

	public void setScontractId(Integer scontractId) {
		this.scontractId = scontractId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getScontractOrernum() {
		return scontractOrernum;
	}

	public void setScontractOrernum(BigDecimal scontractOrernum) {
		this.scontractOrernum = scontractOrernum;
	}

	public BigDecimal getScontractRefnum() {
		return scontractRefnum;
	}

	public void setScontractRefnum(BigDecimal scontractRefnum) {
		this.scontractRefnum = scontractRefnum;
	}
}
