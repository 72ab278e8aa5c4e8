/*
 * Holds one goods-visit statistic row, the type that DmGoodsVisitStatMapper takes for insert,
 * insertBatch and updateByPrimaryKeySelective and returns from getByCode, query and
 * selectByPrimaryKey. It has an Integer id, a code, a tenant code, a data state, and create and
 * modify times.
 */
package com.talvibex.laser.service.dm.model;

import java.util.Date;

/**
 * Bean of the statistics (dm) service; the properties its callers get and set.
 */
public class DmGoodsVisitStat {
	/**
	 * Integer, so a row with no state set reads back null rather than zero.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsvisitstatcode;
	private Integer goodsvisitstatid;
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

	public String getGoodsvisitstatcode() {
		return goodsvisitstatcode;
	}

	public void setGoodsvisitstatcode(String goodsvisitstatcode) {
		this.goodsvisitstatcode = goodsvisitstatcode;
	}

	public Integer getGoodsvisitstatid() {
		return goodsvisitstatid;
	}

	public void setGoodsvisitstatid(Integer goodsvisitstatid) {
		this.goodsvisitstatid = goodsvisitstatid;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}
}
