/*
 * Ties a brand, by code and name, to a pntree code and name within a tenant, with an Integer id, a
 * data state and create and modified times. The names sit next to their codes, and the class does
 * nothing to keep them in step when a code changes. Accessors are plain reads and writes.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * A brand's relation to a product tree (rs_brand_relation).
 */
public class RsBrandRelation {

	private Integer brandRelationId;
	private String brandCode;
	private String brandName;
	private String tenantCode;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * No values are checked here, so any Integer, or null, is accepted.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored object itself, so changes to a returned Date show in this
	 * object.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getBrandRelationId() {
		return brandRelationId;
	}

	public void setBrandRelationId(Integer brandRelationId) {
		this.brandRelationId = brandRelationId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
