/*
 * Persistent shape of a shop: the eleven fields of ScShopdeDomain plus gmtCreate, gmtModified,
 * memo and dataState in one flat class. These are the same fifteen properties that
 * ScShopdeReDomain spreads over a subclass and its parent. It extends neither domain type, so
 * values move between them only by copying, and every accessor is a plain read or write with no
 * checks.
 */
package com.talvibex.laser.service.shopdecorate.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 店铺（sc_shopde）：按租户+shopdeCode唯一。
 */
public class ScShopde implements Serializable {

	/**
	 * An explicit serialVersionUID keeps serialized instances readable after compatible edits
	 * instead of failing on a computed-UID mismatch.
	 */
	private static final long serialVersionUID = 1L;

	private Integer shopdeId;
	private String shopdeCode;
	private String shopdeName;
	private String shopdeCompanyurl;
	private String shopdeLogo;
	private String shopdeScope;
	private String shopdeDecription;
	private String shopdeLink;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	/**
	 * Both dates are held and returned as the same mutable objects the setters received; no copy
	 * is made.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * A boxed Integer, so dataState can be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;

	public Integer getShopdeId() {
		return shopdeId;
	}

	public void setShopdeId(Integer shopdeId) {
		this.shopdeId = shopdeId;
	}

	public String getShopdeCode() {
		return shopdeCode;
	}

	/**
	 * No trimming or validation, so an empty or null code is stored as given.
	 */
	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}

	public String getShopdeCompanyurl() {
		return shopdeCompanyurl;
	}

	public void setShopdeCompanyurl(String shopdeCompanyurl) {
		this.shopdeCompanyurl = shopdeCompanyurl;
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

	public String getShopdeLink() {
		return shopdeLink;
	}

	public void setShopdeLink(String shopdeLink) {
		this.shopdeLink = shopdeLink;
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
