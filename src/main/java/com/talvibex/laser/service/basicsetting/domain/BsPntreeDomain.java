/*
 * Carries one product category record between layers: id, code, name, parent code, step, type,
 * sort number, remark, link, display flag, and app and tenant codes. Each field has a plain getter
 * and setter with no checks, so values are returned exactly as set.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 商品大类的传输对象；pntreeCode 为空时保存按上级代码生成。
 */
public class BsPntreeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 3282967036075072894L;

	private Integer pntreeId;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * Categories link to their parent through this code, not through pntreeId.
	 */
	private String pntreeParentcode;
	/**
	 * pntreeStep and pntreeSort are Integer, so an unset value reads null; code that orders or
	 * compares on them has to handle that before unboxing, or a NullPointerException follows.
	 */
	private Integer pntreeStep;
	private String pntreeType;
	private Integer pntreeSort;
	private String pntreeRemark;
	private String pntreeUrl;
	/**
	 * pntreeShow is a String, not a boolean, so its values are whatever text the caller sets and
	 * are compared as text.
	 */
	private String pntreeShow;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getPntreeId() {
		return pntreeId;
	}

	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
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

	public String getPntreeParentcode() {
		return pntreeParentcode;
	}

	public void setPntreeParentcode(String pntreeParentcode) {
		this.pntreeParentcode = pntreeParentcode;
	}

	public Integer getPntreeStep() {
		return pntreeStep;
	}

	public void setPntreeStep(Integer pntreeStep) {
		this.pntreeStep = pntreeStep;
	}

	public String getPntreeType() {
		return pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

	public Integer getPntreeSort() {
		return pntreeSort;
	}

	public void setPntreeSort(Integer pntreeSort) {
		this.pntreeSort = pntreeSort;
	}

	public String getPntreeRemark() {
		return pntreeRemark;
	}

	public void setPntreeRemark(String pntreeRemark) {
		this.pntreeRemark = pntreeRemark;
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

	public String getPntreeUrl() {
		return pntreeUrl;
	}

	public void setPntreeUrl(String pntreeUrl) {
		this.pntreeUrl = pntreeUrl;
	}

	public String getPntreeShow() {
		return pntreeShow;
	}

	public void setPntreeShow(String pntreeShow) {
		this.pntreeShow = pntreeShow;
	}
}
