/*
 * Holds one goods-sale statistic row: an Integer id, a code, a tenant code, a data state, and
 * create and modify times. It has the same shape as DmGoodsSaleStatDomain minus its BaseDomain
 * parent. The accessors store and return values unchanged, so a null stays null.
 */
package com.talvibex.laser.service.dm.model;

import java.util.Date;

/**
 * Bean of the statistics (dm) service; the properties its callers get and set.
 */
public class DmGoodsSaleStat {
	private Integer dataState;
	/**
	 * The Date passed in is kept as the same object, so later changes to it show here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodssalestatcode;
	private Integer goodssalestatid;
	private String tenantcode;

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

	public String getGoodssalestatcode() {
		return goodssalestatcode;
	}

	public void setGoodssalestatcode(String goodssalestatcode) {
		this.goodssalestatcode = goodssalestatcode;
	}

	public Integer getGoodssalestatid() {
		return goodssalestatid;
	}

	public void setGoodssalestatid(Integer goodssalestatid) {
		this.goodssalestatid = goodssalestatid;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}
}
