/*
 * Holds one configuration entry as a mutable bean: its own id and code, an lpinterCode, a type, a
 * term, several value strings, a description, a picture URL string, audit dates, a data state and
 * a tenant. lpinterCode is the same field name TmLpinterDomain carries, but nothing here enforces
 * a match between the two. Each getter returns what its setter stored, with no validation.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmLpinterConfDomain extends BaseDomain {

	private static final long serialVersionUID = 611328428572251706L;

	/**
	 * Nullable Integer id; unboxing it while it is unset throws NullPointerException.
	 */
	private Integer lpinterConfId;
	private String lpinterCode;
	private String lpinterConfCode;
	private String lpinterConfType;
	private String lpinterConfTerm;
	/**
	 * lpinterConfValue, lpinterConfValuen, lpinterConfValuename and lpinterConfValueno are
	 * separate strings; setting one never fills another.
	 */
	private String lpinterConfValue;
	private String lpinterConfValuen;
	private String lpinterConfDes;
	private String lpinterConfValuename;
	private String lpinterConfValueno;
	private String lpinterConfPicurl;
	/**
	 * java.util.Date is mutable and the getter returns the stored object, so a caller that calls
	 * setTime on the result changes this entry's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer state code; the class attaches no meaning to its values and accepts null.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getLpinterConfId() {
		return lpinterConfId;
	}

	public void setLpinterConfId(Integer lpinterConfId) {
		this.lpinterConfId = lpinterConfId;
	}

	public String getLpinterCode() {
		return lpinterCode;
	}

	public void setLpinterCode(String lpinterCode) {
		this.lpinterCode = lpinterCode;
	}

	public String getLpinterConfCode() {
		return lpinterConfCode;
	}

	public void setLpinterConfCode(String lpinterConfCode) {
		this.lpinterConfCode = lpinterConfCode;
	}

	public String getLpinterConfType() {
		return lpinterConfType;
	}

	public void setLpinterConfType(String lpinterConfType) {
		this.lpinterConfType = lpinterConfType;
	}

	public String getLpinterConfTerm() {
		return lpinterConfTerm;
	}

	public void setLpinterConfTerm(String lpinterConfTerm) {
		this.lpinterConfTerm = lpinterConfTerm;
	}

	public String getLpinterConfValue() {
		return lpinterConfValue;
	}

	public void setLpinterConfValue(String lpinterConfValue) {
		this.lpinterConfValue = lpinterConfValue;
	}

	public String getLpinterConfValuen() {
		return lpinterConfValuen;
	}

	public void setLpinterConfValuen(String lpinterConfValuen) {
		this.lpinterConfValuen = lpinterConfValuen;
	}

	public String getLpinterConfDes() {
		return lpinterConfDes;
	}

	public void setLpinterConfDes(String lpinterConfDes) {
		this.lpinterConfDes = lpinterConfDes;
	}

	public String getLpinterConfValuename() {
		return lpinterConfValuename;
	}

	public void setLpinterConfValuename(String lpinterConfValuename) {
		this.lpinterConfValuename = lpinterConfValuename;
	}

	public String getLpinterConfValueno() {
		return lpinterConfValueno;
	}

	public void setLpinterConfValueno(String lpinterConfValueno) {
		this.lpinterConfValueno = lpinterConfValueno;
	}

	public String getLpinterConfPicurl() {
		return lpinterConfPicurl;
	}

	public void setLpinterConfPicurl(String lpinterConfPicurl) {
		this.lpinterConfPicurl = lpinterConfPicurl;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
