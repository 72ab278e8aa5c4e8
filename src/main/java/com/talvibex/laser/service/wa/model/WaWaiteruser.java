/*
 * Describes one waiter user record as a Serializable bean with member, area and phone strings,
 * timestamps, an id, and a nested list of WaWaiteruserIt. Setters assign fields directly and
 * getters return the stored values, with no validation or defaults. The nested list is kept by
 * reference, so the caller and this object share it.
 */
package com.talvibex.laser.service.wa.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * WaWaiteruser: the properties its callers get and set.
 */
public class WaWaiteruser implements Serializable {

	/**
	 * Fixed at 1L; serializing this object also serializes the nested list and its elements.
	 */
	private static final long serialVersionUID = 1L;

	private String memberBcode;
	private String memberBname;
	private String waiteruserCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The setter keeps the caller's list and the getter returns the same list, so adding or
	 * removing entries through either reference changes both views; it reads null until set.
	 */
	private List<WaWaiteruserIt> waWaiteruserItList;
	private String memo;
	private Integer waiteruserId;
	private String areaCode;
	private String areaName;
	private String userinfoPhone;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getWaiteruserCode() {
		return waiteruserCode;
	}

	public void setWaiteruserCode(String waiteruserCode) {
		this.waiteruserCode = waiteruserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public List<WaWaiteruserIt> getWaWaiteruserItList() {
		return waWaiteruserItList;
	}

	public void setWaWaiteruserItList(List<WaWaiteruserIt> waWaiteruserItList) {
		this.waWaiteruserItList = waWaiteruserItList;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getWaiteruserId() {
		return waiteruserId;
	}

	public void setWaiteruserId(Integer waiteruserId) {
		this.waiteruserId = waiteruserId;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * Plain String with no format or length check on the stored phone value.
	 */
	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
}
