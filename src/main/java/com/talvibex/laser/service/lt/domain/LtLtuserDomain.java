/*
 * Carries one LtLtuser record's properties between service callers through plain getters and
 * setters with no checks, so every property is null until set. LtLtuserReDomain extends it without
 * adding members.
 */
package com.talvibex.laser.service.lt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtuserDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * ltinfoCode and ltuserCode are independent Strings, and the bean checks neither.
	 */
	private String ltinfoCode;
	private String ltuserCode;
	private Integer ltuserId;
	/**
	 * ltuserNum and ltuserSunnum are separate boxed Integers; nothing here ties one to the other,
	 * and either may be null, so arithmetic on them needs a null check to avoid a
	 * NullPointerException on unboxing.
	 */
	private Integer ltuserNum;
	private Integer ltuserSunnum;
	private String memo;
	private String tenantCode;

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

	/**
	 * Returns the stored Date object itself; in-place changes to it alter this bean.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getLtinfoCode() {
		return ltinfoCode;
	}

	public void setLtinfoCode(String ltinfoCode) {
		this.ltinfoCode = ltinfoCode;
	}

	public String getLtuserCode() {
		return ltuserCode;
	}

	public void setLtuserCode(String ltuserCode) {
		this.ltuserCode = ltuserCode;
	}

	public Integer getLtuserId() {
		return ltuserId;
	}

	public void setLtuserId(Integer ltuserId) {
		this.ltuserId = ltuserId;
	}

	public Integer getLtuserNum() {
		return ltuserNum;
	}

	public void setLtuserNum(Integer ltuserNum) {
		this.ltuserNum = ltuserNum;
	}

	public Integer getLtuserSunnum() {
		return ltuserSunnum;
	}

	public void setLtuserSunnum(Integer ltuserSunnum) {
		this.ltuserSunnum = ltuserSunnum;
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
}
