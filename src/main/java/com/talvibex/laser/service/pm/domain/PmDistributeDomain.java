/*
 * Holds one distribute record for the promotion service, with its coupon rows and user rows, as a
 * mutable bean that callers fill through setters and read through getters. No method validates,
 * copies or derives anything. Each getter returns exactly the reference last set, or null when
 * nothing was set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmDistributeDomain extends BaseDomain {
	private Integer dataState;
	private String distributeCode;
	private Integer distributeId;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Both lists are stored and returned by reference, so a caller that adds to a returned list
	 * changes this bean's contents. Null and empty lists are kept exactly as given.
	 */
	private List<PmDistributeCouponDomain> pmDistributeCouponList;
	private List<PmDistributeUserDomain> pmDistributeUserList;
	private String tenantCode;
	/**
	 * Stored apart from pmDistributeUserList, and nothing here keeps it equal to that list's size.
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

	public List<PmDistributeCouponDomain> getPmDistributeCouponList() {
		return pmDistributeCouponList;
	}

	public void setPmDistributeCouponList(List<PmDistributeCouponDomain> pmDistributeCouponList) {
		this.pmDistributeCouponList = pmDistributeCouponList;
	}

	public List<PmDistributeUserDomain> getPmDistributeUserList() {
		return pmDistributeUserList;
	}

	public void setPmDistributeUserList(List<PmDistributeUserDomain> pmDistributeUserList) {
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
