/*
 * Holds one row of the small-category table as a mutable bean, with one getter and setter per
 * field and no logic of its own. It carries both the parent category's code and a copy of its
 * name, and the bean does nothing to keep that name consistent with the parent's record.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 商品小类（bs_partsname），属于一个商品大类（pntreeCode）。
 */
public class BsPartsname {

	private Integer partsnameId;
	private String partsnameCode;
	private String partsnameName;
	/**
	 * pntreeCode links this row to a BsPntree node by code. pntreeName is a second stored copy, so
	 * a renamed parent is not reflected here unless the caller resets it.
	 */
	private String pntreeCode;
	private String pntreeName;
	private String partsnameRemark;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer rather than int: null means not set and is distinct from 0.
	 */
	private Integer dataState;

	public Integer getPartsnameId() {
		return partsnameId;
	}

	public void setPartsnameId(Integer partsnameId) {
		this.partsnameId = partsnameId;
	}

	public String getPartsnameCode() {
		return partsnameCode;
	}

	public void setPartsnameCode(String partsnameCode) {
		this.partsnameCode = partsnameCode;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPartsnameRemark() {
		return partsnameRemark;
	}

	public void setPartsnameRemark(String partsnameRemark) {
		this.partsnameRemark = partsnameRemark;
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

	/**
	 * Returns the stored Date itself, not a copy.
	 */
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
