/*
 * Holds a mutable record with no logic. Each private field has a getter and setter that pass the
 * value through unchanged, with no validation, and every field is null on a new instance. fundType
 * and fundOuttype are stored independently, as are the rule code, name and api strings, so callers
 * keep any pairing between them consistent.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsRule {
	private Integer dataState;
	private String fundOuttype;
	private String fundType;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Stored as a plain String; nothing here checks its format or resolves it to anything.
	 */
	private String pointsRuleApi;
	private String pointsRuleCode;
	/**
	 * Boxed Integer id; unboxing a null value throws NullPointerException, and == between two
	 * boxed ids is reliable only from -128 to 127.
	 */
	private Integer pointsRuleId;
	private String pointsRuleName;
	/**
	 * The ratio keeps the caller's scale and accepts null, zero or negative values. equals
	 * distinguishes 1.0 from 1.00 while compareTo does not.
	 */
	private BigDecimal pointsRuleRatio;
	private String tenantCode;
	private String upointsType;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFundOuttype() {
		return fundOuttype;
	}

	public void setFundOuttype(String fundOuttype) {
		this.fundOuttype = fundOuttype;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public Integer getPointsRuleId() {
		return pointsRuleId;
	}

	public void setPointsRuleId(Integer pointsRuleId) {
		this.pointsRuleId = pointsRuleId;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public BigDecimal getPointsRuleRatio() {
		return pointsRuleRatio;
	}

	public void setPointsRuleRatio(BigDecimal pointsRuleRatio) {
		this.pointsRuleRatio = pointsRuleRatio;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
