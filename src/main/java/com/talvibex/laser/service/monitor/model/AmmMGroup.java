/*
 * Holds one monitor group row as a plain bean. Its nine private fields are each read and written
 * only through their own getter and setter, with no checks, defaults or derived values.
 */
package com.talvibex.laser.service.monitor.model;

import java.util.Date;

/**
 * 监控组：监控点的分组（amm_m_group）。
 */
public class AmmMGroup {

	/**
	 * Boxed Integer, so the id stays null until set and an unset id can be told apart from 0.
	 */
	private Integer groupId;
	private String groupName;
	private String owners;
	private String descs;
	private String tenantCode;
	/**
	 * The setters store the given Date reference and the getters return that same object, so
	 * changing it afterwards changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOwners() {
		return owners;
	}

	public void setOwners(String owners) {
		this.owners = owners;
	}

	public String getDescs() {
		return descs;
	}

	public void setDescs(String descs) {
		this.descs = descs;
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
}
