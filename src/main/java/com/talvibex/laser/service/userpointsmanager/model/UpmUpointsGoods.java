package com.talvibex.laser.service.userpointsmanager.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsGoods {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String upointsGoodsCode;
	private Integer upointsGoodsId;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsGoodsCode() {
		return upointsGoodsCode;
	}

	public void setUpointsGoodsCode(String upointsGoodsCode) {
		this.upointsGoodsCode = upointsGoodsCode;
	}

	public Integer getUpointsGoodsId() {
		return upointsGoodsId;
	}

	public void setUpointsGoodsId(Integer upointsGoodsId) {
		this.upointsGoodsId = upointsGoodsId;
	}
}
