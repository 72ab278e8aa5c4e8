/*
 * Carries one brand-to-category link between layers, each side given by a code and a name, plus
 * app and tenant codes, all through plain getters and setters. BsBrandRelation holds the same
 * fields plus creation and modification dates, memo and dataState.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 品牌分类关联的传输对象。
 */
public class BsBrandRelationDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 8840926077647300369L;

	/**
	 * brandRelationId and brandRelationCode identify the link itself, apart from the brand and
	 * category codes it joins.
	 */
	private Integer brandRelationId;
	private String brandRelationCode;
	private String brandCode;
	/**
	 * The names travel with their codes; nothing here keeps them in step with the brand or
	 * category records, so a stored name can differ from the record's present one.
	 */
	private String brandName;
	private String pntreeCode;
	private String pntreeName;
	private String appmanageIcode;
	private String tenantCode;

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
}
