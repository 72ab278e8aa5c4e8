/*
 * Holds one configuration record that joins a ptaskCode to a promotion, described by
 * promotionCode, promotionName, promotionType and promotionOrgin. It can also carry a
 * couponBatchCode and a pbCode. Its own identity is ptaskConfigCode and ptaskConfigId, and
 * ptaskConfigType and ptaskConfigOpcode are further attributes. Every accessor touches only one
 * field, so fields can be filled in any order and any field left unset stays null.
 * PmPtaskConfigReDomain extends this class without change.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskConfigDomain extends BaseDomain {
	private String appmanageIcode;
	/**
	 * This is stored as passed. This class does not require it to be set together with
	 * promotionCode, so either can be present without the other.
	 */
	private String couponBatchCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pbCode;
	private String promotionCode;
	private String promotionName;
	/**
	 * This is an Integer, while promotionType below is a String, so the two are compared in
	 * different ways. The accessors keep this spelling, getPromotionOrgin and setPromotionOrgin.
	 */
	private Integer promotionOrgin;
	private String promotionType;
	private String ptaskCode;
	private String ptaskConfigCode;
	private Integer ptaskConfigId;
	private String ptaskConfigOpcode;
	/**
	 * This class does not restrict the values of this Integer: any number, or null, is stored as
	 * given, and the meaning of each value is left to the callers.
	 */
	private Integer ptaskConfigType;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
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

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}

	public String getPtaskConfigCode() {
		return ptaskConfigCode;
	}

	public void setPtaskConfigCode(String ptaskConfigCode) {
		this.ptaskConfigCode = ptaskConfigCode;
	}

	public Integer getPtaskConfigId() {
		return ptaskConfigId;
	}

	public void setPtaskConfigId(Integer ptaskConfigId) {
		this.ptaskConfigId = ptaskConfigId;
	}

	public String getPtaskConfigOpcode() {
		return ptaskConfigOpcode;
	}

	public void setPtaskConfigOpcode(String ptaskConfigOpcode) {
		this.ptaskConfigOpcode = ptaskConfigOpcode;
	}

	public Integer getPtaskConfigType() {
		return ptaskConfigType;
	}

	public void setPtaskConfigType(Integer ptaskConfigType) {
		this.ptaskConfigType = ptaskConfigType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
