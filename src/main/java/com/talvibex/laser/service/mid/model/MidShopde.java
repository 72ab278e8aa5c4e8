/*
 * Carries fourteen values for one shopde record as a serializable bean that callers populate with
 * setters and read with getters. The accessors are independent: none derives one field from
 * another, validates input or has side effects, so fields may be set in any order and any of them
 * may be left null. No equals or hashCode is declared, so two instances with identical values are
 * still distinct in sets and as map keys.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.util.Date;

/**
 * MidShopde: the properties its callers get and set.
 */
public class MidShopde implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shopdeId;
	private String shopdeCode;
	private String shopdeName;
	private String memberCode;
	private String memberName;
	private String shopdeLogo;
	private String shopdeScope;
	private String shopdeDecription;
	private String tenantCode;
	/**
	 * Kept as a plain String, and nothing here checks its format, so any text, empty text or null
	 * is accepted.
	 */
	private String shopdeLink;
	/**
	 * Integer, so null means unset; code that unboxes it must check for null first.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getShopdeId() {
		return shopdeId;
	}

	public void setShopdeId(Integer shopdeId) {
		this.shopdeId = shopdeId;
	}

	public String getShopdeCode() {
		return shopdeCode;
	}

	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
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

	public String getShopdeLogo() {
		return shopdeLogo;
	}

	public void setShopdeLogo(String shopdeLogo) {
		this.shopdeLogo = shopdeLogo;
	}

	public String getShopdeScope() {
		return shopdeScope;
	}

	public void setShopdeScope(String shopdeScope) {
		this.shopdeScope = shopdeScope;
	}

	public String getShopdeDecription() {
		return shopdeDecription;
	}

	public void setShopdeDecription(String shopdeDecription) {
		this.shopdeDecription = shopdeDecription;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getShopdeLink() {
		return shopdeLink;
	}

	public void setShopdeLink(String shopdeLink) {
		this.shopdeLink = shopdeLink;
	}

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
	 * Returns the stored Date instance itself rather than a copy, so mutating the result alters
	 * this object's gmtModified.
	 */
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
}
