/*
 * Serializable holder for one group, with twelve private fields on top of BaseDomain. Besides its
 * scalar fields it carries two child collections: a list of UmGroupListDomain rows and a list of
 * UmGroupMemDomain rows. Callers fill each list through its own setter, and nothing here links the
 * lists to each other or to groupCode. Every accessor just reads or assigns its field, so all
 * fields are null until set.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UmGroupDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L; changing it makes Java serialization refuse streams written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String groupCode;
	private Integer groupId;
	/**
	 * UmGroupListDomain carries its own groupCode and groupName, and nothing here keeps those
	 * copies in step with these fields.
	 */
	private String groupName;
	private String memberCode;
	private String memo;
	private String tenantCode;
	/**
	 * Null until setUmGroupListDomainList is called; it is never defaulted to an empty list, so
	 * callers must check for null before iterating.
	 */
	private List<UmGroupListDomain> umGroupListDomainList;
	/**
	 * Also null until set. The list passed to setUmGroupMemDomainList is stored by reference, so
	 * adding to the list returned by the getter changes this group's members.
	 */
	private List<UmGroupMemDomain> umGroupMemDomainList;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmGroupListDomain> getUmGroupListDomainList() {
		return umGroupListDomainList;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes the caller makes to that list are
	 * seen here.
	 */
	public void setUmGroupListDomainList(List<UmGroupListDomain> umGroupListDomainList) {
		this.umGroupListDomainList = umGroupListDomainList;
	}

	public List<UmGroupMemDomain> getUmGroupMemDomainList() {
		return umGroupMemDomainList;
	}

	public void setUmGroupMemDomainList(List<UmGroupMemDomain> umGroupMemDomainList) {
		this.umGroupMemDomainList = umGroupMemDomainList;
	}
}
