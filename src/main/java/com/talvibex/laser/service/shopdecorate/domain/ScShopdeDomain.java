/*
 * Transfer object for a shop: eleven fields with plain getters and setters, holding identity,
 * descriptive text, owning member and tenant. It has none of the audit fields (gmtCreate,
 * gmtModified, memo, dataState); ScShopdeReDomain and the ScShopde model add those.
 */
package com.talvibex.laser.service.shopdecorate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 店铺服务
 */
public class ScShopdeDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit serialVersionUID stops Java serialization from computing one from the class
	 * shape, so adding a field does not by itself make older streams unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so the id can be null, and the getter returns null until it is set.
	 */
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

	public Integer getShopdeId() {
		return shopdeId;
	}

	/**
	 * Setters assign exactly what they are given with no checks, so null and empty values pass
	 * straight through.
	 */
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
}
