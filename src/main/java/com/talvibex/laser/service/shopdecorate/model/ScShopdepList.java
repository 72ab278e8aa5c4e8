/*
 * Mutable Serializable bean holding one record of a code, shop fields, an amount, member fields,
 * tenant code, timestamps, memo and two integer states, each behind a plain getter and setter with
 * no checks.
 */
package com.talvibex.laser.service.shopdecorate.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * 店铺保证金记录（sc_shopdep_list）。
 */
public class ScShopdepList implements Serializable {

	/**
	 * Set explicitly, so the serialized form does not depend on the compiler's computed value for
	 * this class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer shopdepListId;
	private String shopdepListCode;
	/**
	 * shopdeCode and shopdeName share names with fields of ScShopdeau, and shopdepAmt shares a
	 * name and type with ScShopdep, but this bean copies nothing from either, so callers must fill
	 * them in.
	 */
	private String shopdeCode;
	/**
	 * Separate from dataState: two independent Integers, neither checked nor kept in step with the
	 * other.
	 */
	private Integer dataOpbillstate;
	private String shopdeName;
	/**
	 * May be null; use compareTo rather than equals when comparing, since equals also compares
	 * scale.
	 */
	private BigDecimal shopdepAmt;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * Stored and returned by reference; mutating a returned Date changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer, null until set.
	 */
	private Integer dataState;

	public Integer getShopdepListId() {
		return shopdepListId;
	}

	public void setShopdepListId(Integer shopdepListId) {
		this.shopdepListId = shopdepListId;
	}

	public String getShopdepListCode() {
		return shopdepListCode;
	}

	public void setShopdepListCode(String shopdepListCode) {
		this.shopdepListCode = shopdepListCode;
	}

	public String getShopdeCode() {
		return shopdeCode;
	}

	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}

	public BigDecimal getShopdepAmt() {
		return shopdepAmt;
	}

	public void setShopdepAmt(BigDecimal shopdepAmt) {
		this.shopdepAmt = shopdepAmt;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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
}
