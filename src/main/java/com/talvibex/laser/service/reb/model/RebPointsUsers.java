/*
 * Holds a mutable record with no behaviour. Each private field is reached only through its own
 * getter and setter, values are stored as given with no check, and all of them start as null. It
 * carries two distinct Integer ids, pointsUserId and pointsUsersId, and four independent
 * BigDecimal ratios. No setter updates any field other than its own.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsUsers {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsUserCode;
	/**
	 * A separate field from pointsUsersId below, and neither setter copies into the other, so set
	 * the one a caller actually reads.
	 */
	private Integer pointsUserId;
	private String pointsUserName;
	/**
	 * pointsUserOp and pointsUserOp1 are separate strings; getPointsUserOp never falls back to
	 * pointsUserOp1.
	 */
	private String pointsUserOp;
	private String pointsUserOp1;
	private Integer pointsUsersId;
	/**
	 * The unnumbered ratio and Ratio1 to Ratio3 are four separate values with no fallback, sum or
	 * order rule among them. A null in one is not filled from another.
	 */
	private BigDecimal pointsuserUserRatio;
	private String tenantCode;
	private BigDecimal pointsuserUserRatio1;
	private BigDecimal pointsuserUserRatio2;
	private BigDecimal pointsuserUserRatio3;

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

	public String getPointsUserCode() {
		return pointsUserCode;
	}

	public void setPointsUserCode(String pointsUserCode) {
		this.pointsUserCode = pointsUserCode;
	}

	public Integer getPointsUserId() {
		return pointsUserId;
	}

	public void setPointsUserId(Integer pointsUserId) {
		this.pointsUserId = pointsUserId;
	}

	public String getPointsUserName() {
		return pointsUserName;
	}

	public void setPointsUserName(String pointsUserName) {
		this.pointsUserName = pointsUserName;
	}

	public String getPointsUserOp() {
		return pointsUserOp;
	}

	public void setPointsUserOp(String pointsUserOp) {
		this.pointsUserOp = pointsUserOp;
	}

	public String getPointsUserOp1() {
		return pointsUserOp1;
	}

	public void setPointsUserOp1(String pointsUserOp1) {
		this.pointsUserOp1 = pointsUserOp1;
	}

	public Integer getPointsUsersId() {
		return pointsUsersId;
	}

	public void setPointsUsersId(Integer pointsUsersId) {
		this.pointsUsersId = pointsUsersId;
	}

	public BigDecimal getPointsuserUserRatio() {
		return pointsuserUserRatio;
	}

	public void setPointsuserUserRatio(BigDecimal pointsuserUserRatio) {
		this.pointsuserUserRatio = pointsuserUserRatio;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getPointsuserUserRatio1() {
		return pointsuserUserRatio1;
	}

	/**
	 * Stores the BigDecimal as given, keeping its scale; 2 and 2.00 then differ under equals, but
	 * compareTo returns 0.
	 */
	public void setPointsuserUserRatio1(BigDecimal pointsuserUserRatio1) {
		this.pointsuserUserRatio1 = pointsuserUserRatio1;
	}

	public BigDecimal getPointsuserUserRatio2() {
		return pointsuserUserRatio2;
	}

	public void setPointsuserUserRatio2(BigDecimal pointsuserUserRatio2) {
		this.pointsuserUserRatio2 = pointsuserUserRatio2;
	}

	public BigDecimal getPointsuserUserRatio3() {
		return pointsuserUserRatio3;
	}

	public void setPointsuserUserRatio3(BigDecimal pointsuserUserRatio3) {
		this.pointsuserUserRatio3 = pointsuserUserRatio3;
	}
}
