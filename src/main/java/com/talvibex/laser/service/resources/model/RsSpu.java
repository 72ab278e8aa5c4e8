/*
 * Plain data holder for one rs_spu row whose getters and setters pass values through unchanged,
 * with every property null until set. It holds the spuCode string that RsSpecRelation,
 * RsSpecValue, RsStoreGoods and RsStoreSku also carry, plus brand, pntree and tenant codes and two
 * Integer state fields.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_spu; properties are its columns.
 */
public class RsSpu {
	private Integer spuId;
	private String spuCode;
	private String spuName;
	private String brandCode;
	private String pntreeCode;
	private String spuRemark;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * dataOpbillstate and dataState are separate Integer fields; either may be null, and setting
	 * one never changes the other.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getSpuId() {
		return spuId;
	}

	public void setSpuId(Integer spuId) {
		this.spuId = spuId;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSpuName() {
		return spuName;
	}

	public void setSpuName(String spuName) {
		this.spuName = spuName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSpuRemark() {
		return spuRemark;
	}

	public void setSpuRemark(String spuRemark) {
		this.spuRemark = spuRemark;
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

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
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
	 * The Date passed in is kept as is, so later changes to it by the caller show through
	 * getGmtCreate; gmtModified works the same way.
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
