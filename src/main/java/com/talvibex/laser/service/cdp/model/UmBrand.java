/*
 * Holds one brand entry, with brandCode beside brandPCode, a type, a leaf flag, storeJson text,
 * brand and store names, an Integer id and a tenant code, all as mutable properties.
 */
package com.talvibex.laser.service.cdp.model;

public class UmBrand {
	private String brandPCode;
	private String brandCode;
	private String brandType;
	/**
	 * leaf is a boxed Boolean with three states, so if (getLeaf()) on an unset instance throws
	 * NullPointerException, while Boolean.TRUE.equals(getLeaf()) returns false.
	 */
	private Boolean leaf;
	/**
	 * storeJson is kept as raw text; this class neither parses it nor keeps it in step with
	 * storeName.
	 */
	private String storeJson;
	private String brandName;
	private String storeName;

	public String getBrandPCode() {
		return brandPCode;
	}

	public void setBrandPCode(String brandPCode) {
		this.brandPCode = brandPCode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandType() {
		return brandType;
	}

	public void setBrandType(String brandType) {
		this.brandType = brandType;
	}

	public Boolean getLeaf() {
		return leaf;
	}

	public void setLeaf(Boolean leaf) {
		this.leaf = leaf;
	}

	public String getStoreJson() {
		return storeJson;
	}

	public void setStoreJson(String storeJson) {
		this.storeJson = storeJson;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	private Integer brandId;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
