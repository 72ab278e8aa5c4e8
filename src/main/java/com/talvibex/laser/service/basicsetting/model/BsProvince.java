/*
 * Holds one province row as a mutable bean with plain accessors. It adds a children list of BsArea
 * that lives only in memory and is never read from or written to the table. perganaCode and
 * perganaName are kept as a stored code and name pair, and nothing here checks the link between
 * them.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;
import java.util.List;

/**
 * 省份（bs_province）；children 为缓存加载时挂上的市，不是表列。
 */
public class BsProvince {

	private Integer provinceId;
	private String provinceCode;
	/**
	 * The name and remark fields are spelled provincName and provincRemark; any property-name
	 * based copying or mapping must use these exact names.
	 */
	private String provincName;
	private String provincRemark;
	private String perganaCode;
	private String perganaName;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null and 0 are distinct states.
	 */
	private Integer dataState;
	/**
	 * children is null until set, and the getter returns the stored list itself, so changes made
	 * through it affect this province.
	 */
	private List<BsArea> children;

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getProvincRemark() {
		return provincRemark;
	}

	public void setProvincRemark(String provincRemark) {
		this.provincRemark = provincRemark;
	}

	public String getPerganaCode() {
		return perganaCode;
	}

	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}

	public String getPerganaName() {
		return perganaName;
	}

	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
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

	public List<BsArea> getChildren() {
		return children;
	}

	public void setChildren(List<BsArea> children) {
		this.children = children;
	}
}
