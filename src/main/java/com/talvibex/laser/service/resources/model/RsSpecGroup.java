/*
 * Represents a spec group as a mutable bean and, unlike RsSpec and RsSpecOption, can carry its
 * RsSpec entries in specList. Each field has a plain getter and setter with no checks, and every
 * field is null until its setter runs.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One row of the table rs_spec_group; properties are its columns.
 */
public class RsSpecGroup {
	private Integer specGroupId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String specGroupCode;
	private String tenantCode;
	private String pntreeCode;
	private String channelCode;
	private String memberCode;
	private String memberName;
	/**
	 * specList holds RsSpec objects. Nothing here fills it, sorts it or checks that each entry's
	 * specGroupCode equals this group's, so code that builds a group must populate it separately.
	 */
	private List<RsSpec> specList;

	public Integer getSpecGroupId() {
		return specGroupId;
	}

	public void setSpecGroupId(Integer specGroupId) {
		this.specGroupId = specGroupId;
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

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this group's
	 * contents; it is null if never set.
	 */
	public List<RsSpec> getSpecList() {
		return specList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setSpecList(List<RsSpec> specList) {
		this.specList = specList;
	}

	/**
	 * Declared below the accessors but, like every field here, has no initializer and starts as
	 * null.
	 */
	private String specGroupName;

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
