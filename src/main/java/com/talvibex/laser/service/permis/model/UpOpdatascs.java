/*
 * Holds one data-permission scope-setting row as a mutable bean of ten private fields with plain
 * getters and setters. It has the same columns and type Strings as UpOpdatasc, but it carries a
 * proappCode where UpOpdatasc carries an opdataCode, and nothing here converts between the two.
 */
package com.talvibex.laser.service.permis.model;

import java.util.Date;

/**
 * 数据权限范围设置（up_opdatascs）
 */
public class UpOpdatascs {

	private Integer opdatascsId;
	private String opdatascsCode;
	private String memo;
	/**
	 * dataState is an Integer that stays null until set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Stored as one raw String, with no parsing or splitting here.
	 */
	private String opdatascsColumns;
	private String opdatascsType;
	private String proappCode;

	public Integer getOpdatascsId() {
		return opdatascsId;
	}

	public void setOpdatascsId(Integer opdatascsId) {
		this.opdatascsId = opdatascsId;
	}

	public String getOpdatascsCode() {
		return opdatascsCode;
	}

	public void setOpdatascsCode(String opdatascsCode) {
		this.opdatascsCode = opdatascsCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date object, not a copy.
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

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Accepts null or any string without checks.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpdatascsColumns() {
		return opdatascsColumns;
	}

	public void setOpdatascsColumns(String opdatascsColumns) {
		this.opdatascsColumns = opdatascsColumns;
	}

	public String getOpdatascsType() {
		return opdatascsType;
	}

	public void setOpdatascsType(String opdatascsType) {
		this.opdatascsType = opdatascsType;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
}
