/*
 * Groups a distribution record with two child lists, one of PmDistributeCoupon and one of
 * PmDistributeUser, plus a separate user count, all behind plain getters and setters. The class
 * never builds, copies or checks the lists: setters keep the caller's List reference, getters hand
 * that same reference back, and nothing sets userNum from the user list's size.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmDistribute {
	private Integer dataState;
	private String distributeCode;
	private Integer distributeId;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Null until set, so callers must guard before iterating; adding to the returned list also
	 * changes what this bean holds.
	 */
	private List<PmDistributeCoupon> pmDistributeCouponList;
	private List<PmDistributeUser> pmDistributeUserList;
	private String tenantCode;
	/**
	 * Independent of pmDistributeUserList: setting a list of three users leaves userNum at
	 * whatever it was, null included.
	 */
	private Integer userNum;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDistributeCode() {
		return distributeCode;
	}

	public void setDistributeCode(String distributeCode) {
		this.distributeCode = distributeCode;
	}

	public Integer getDistributeId() {
		return distributeId;
	}

	public void setDistributeId(Integer distributeId) {
		this.distributeId = distributeId;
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

	public List<PmDistributeCoupon> getPmDistributeCouponList() {
		return pmDistributeCouponList;
	}

	public void setPmDistributeCouponList(List<PmDistributeCoupon> pmDistributeCouponList) {
		this.pmDistributeCouponList = pmDistributeCouponList;
	}

	public List<PmDistributeUser> getPmDistributeUserList() {
		return pmDistributeUserList;
	}

	public void setPmDistributeUserList(List<PmDistributeUser> pmDistributeUserList) {
		this.pmDistributeUserList = pmDistributeUserList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserNum() {
		return userNum;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}
}
