/*
 * Carries one brand record between layers: id, code, name, logo, remark, and app and tenant codes,
 * each with a plain getter and setter. BsBrand holds the same fields plus creation and
 * modification dates, memo and dataState, so no data state travels in this form.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 品牌的传输对象。
 */
public class BsBrandDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -4828104817242639279L;

	/**
	 * Integer, so an unset id reads null rather than 0.
	 */
	private Integer brandId;
	private String brandCode;
	private String brandName;
	/**
	 * The logo is held as a String with no format check, and whatever is set is returned
	 * unchanged.
	 */
	private String brandLogo;
	private String brandRemark;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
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

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getBrandRemark() {
		return brandRemark;
	}

	public void setBrandRemark(String brandRemark) {
		this.brandRemark = brandRemark;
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
