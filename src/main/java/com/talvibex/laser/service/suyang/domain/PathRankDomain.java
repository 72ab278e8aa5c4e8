/*
 * Carries one page path ranking entry as mutable fields on top of BaseDomain, to be filled by a
 * caller and handed on. The class has no constructor logic and no validation. Every field starts
 * null and keeps whatever reference its setter last received.
 */
package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;
import java.util.Date;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * 流量路径: the row a caller saves or updates (model PathRank).
 */
public class PathRankDomain extends BaseDomain implements Serializable {

	/**
	 * A constant version of 1 keeps Java serialization treating edited versions of this class as
	 * compatible; altering it breaks reading data written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String pathRankCode;
	private String tenantcode;
	private String dimCode;
	private String dimValue;
	private String storeCode;
	private String platform;
	/**
	 * Stored as plain strings, so the period's format and its order against endDate are left
	 * entirely to whoever sets them.
	 */
	private String startDate;
	private String endDate;
	/**
	 * Free text with no normalisation, so two paths differing only in case or a trailing slash
	 * stay distinct values.
	 */
	private String pagePath;
	/**
	 * pv and uv are separate Strings set independently; no rule relating the two is applied here.
	 */
	private String pv;
	private String uv;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPathRankCode() {
		return pathRankCode;
	}

	public void setPathRankCode(String pathRankCode) {
		this.pathRankCode = pathRankCode;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getDimCode() {
		return dimCode;
	}

	public void setDimCode(String dimCode) {
		this.dimCode = dimCode;
	}

	public String getDimValue() {
		return dimValue;
	}

	public void setDimValue(String dimValue) {
		this.dimValue = dimValue;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPagePath() {
		return pagePath;
	}

	public void setPagePath(String pagePath) {
		this.pagePath = pagePath;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public String getUv() {
		return uv;
	}

	public void setUv(String uv) {
		this.uv = uv;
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

	/**
	 * Stores the caller's Date reference directly, so later changes the caller makes to that Date
	 * show through getGmtCreate.
	 */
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
