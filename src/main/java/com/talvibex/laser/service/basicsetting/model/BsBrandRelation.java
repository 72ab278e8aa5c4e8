/*
 * Models one brand-to-category link row: its own id and code, the brand code and name, the
 * category code and name, app and tenant codes, audit dates, memo and data state, all as private
 * fields with plain accessors. BsBrandRelationDomain has the same fields, apart from the audit
 * dates, memo and dataState.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 品牌分类关联（bs_brand_relation）：一个品牌挂在一个商品大类（pntreeCode）下。
 */
public class BsBrandRelation {

	/**
	 * The link has an id and a code of its own, separate from the brand and category codes it
	 * joins.
	 */
	private Integer brandRelationId;
	private String brandRelationCode;
	private String brandCode;
	/**
	 * brandName and pntreeName are copies stored next to their codes; this class does not keep
	 * them in step with the brand or category records.
	 */
	private String brandName;
	private String pntreeCode;
	private String pntreeName;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Dates are returned by reference, so editing one obtained from a getter edits the record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getBrandRelationId() {
		return brandRelationId;
	}

	public void setBrandRelationId(Integer brandRelationId) {
		this.brandRelationId = brandRelationId;
	}

	public String getBrandRelationCode() {
		return brandRelationCode;
	}

	public void setBrandRelationCode(String brandRelationCode) {
		this.brandRelationCode = brandRelationCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
