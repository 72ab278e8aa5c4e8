/*
 * Holds one group's record as plain fields, each with a getter and setter, and has no logic of its
 * own: setters store what they are given and getters hand it back unchanged. Besides the group's
 * codes, names and contact fields, it carries tenant and company codes and a list of
 * OrgEmployeeDomain beans, so a group and its employees travel as one object. Nothing checks or
 * fills any field, so each starts null until set.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * The platform's OrgGroupDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgGroupDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization keeps reading older streams of this class after fields are
	 * added or removed, as long as this value stays the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so null stands for an id not yet set; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer groupId;
	private String groupCode;
	/**
	 * The company and tenant codes are plain strings; nothing here checks that they agree with
	 * each other or with the employees in the list.
	 */
	private String companyCode;
	private String groupShortcode;
	private String groupName;
	private String groupOcode;
	private String groupShortname;
	/**
	 * A mapper that matches by property name finds this only as groupOrgin, through getGroupOrgin
	 * and setGroupOrgin.
	 */
	private String groupOrgin;
	private String groupPcode;
	private String groupPname;
	private String groupContacts;
	private String groupContactsPhone;
	private String groupTel;
	private String groupAddress;
	private String groupEmail;
	private String userinfoCode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Stored and returned by reference, never copied, so adding through the getter changes this
	 * group's list; it stays null, not empty, until set, so callers must check before looping.
	 */
	private List<OrgEmployeeDomain> orgEmployeeDomainList;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getGroupShortcode() {
		return groupShortcode;
	}

	public void setGroupShortcode(String groupShortcode) {
		this.groupShortcode = groupShortcode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupOcode() {
		return groupOcode;
	}

	public void setGroupOcode(String groupOcode) {
		this.groupOcode = groupOcode;
	}

	public String getGroupShortname() {
		return groupShortname;
	}

	public void setGroupShortname(String groupShortname) {
		this.groupShortname = groupShortname;
	}

	public String getGroupOrgin() {
		return groupOrgin;
	}

	public void setGroupOrgin(String groupOrgin) {
		this.groupOrgin = groupOrgin;
	}

	public String getGroupPcode() {
		return groupPcode;
	}

	public void setGroupPcode(String groupPcode) {
		this.groupPcode = groupPcode;
	}

	public String getGroupPname() {
		return groupPname;
	}

	public void setGroupPname(String groupPname) {
		this.groupPname = groupPname;
	}

	public String getGroupContacts() {
		return groupContacts;
	}

	public void setGroupContacts(String groupContacts) {
		this.groupContacts = groupContacts;
	}

	public String getGroupContactsPhone() {
		return groupContactsPhone;
	}

	public void setGroupContactsPhone(String groupContactsPhone) {
		this.groupContactsPhone = groupContactsPhone;
	}

	public String getGroupTel() {
		return groupTel;
	}

	public void setGroupTel(String groupTel) {
		this.groupTel = groupTel;
	}

	public String getGroupAddress() {
		return groupAddress;
	}

	public void setGroupAddress(String groupAddress) {
		this.groupAddress = groupAddress;
	}

	public String getGroupEmail() {
		return groupEmail;
	}

	public void setGroupEmail(String groupEmail) {
		this.groupEmail = groupEmail;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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

	public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
		return orgEmployeeDomainList;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show here
	 * too; passing null clears the employees.
	 */
	public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
		this.orgEmployeeDomainList = orgEmployeeDomainList;
	}

}
