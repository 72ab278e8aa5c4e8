/*
 * Bean for one data-permission scope row: an id, a code, a memo, a state, timestamps and a tenant,
 * plus opdatascsColumns and opdatascsType, names also used on UpOpdatascsDomainBean, and an
 * opdataCode whose name matches UpOpdataDomainBean's. Every property starts null.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 数据权限范围（传入参数，up_opdatasc）
 */
public class UpOpdatascDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 206560085089439425L;

	private Integer opdatascId;
	private String opdatascCode;
	private String memo;
	/**
	 * A null state unboxes with NullPointerException when compared against an int.
	 */
	private Integer dataState;
	/**
	 * The Date accessors share the stored instance with callers, with no copy made.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Same name and String type as in UpOpdatascsDomainBean, so a by-name property copy between
	 * the two carries it across without conversion; the same holds for opdatascsType.
	 */
	private String opdatascsColumns;
	private String opdatascsType;
	private String opdataCode;

	public Integer getOpdatascId() {
		return opdatascId;
	}

	public void setOpdatascId(Integer opdatascId) {
		this.opdatascId = opdatascId;
	}

	public String getOpdatascCode() {
		return opdatascCode;
	}

	public void setOpdatascCode(String opdatascCode) {
		this.opdatascCode = opdatascCode;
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

	public String getOpdataCode() {
		return opdataCode;
	}

	public void setOpdataCode(String opdataCode) {
		this.opdataCode = opdataCode;
	}
}
