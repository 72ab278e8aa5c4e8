/*
 * Holds one row that ties a user record to a label group, as plain mutable state with get/set
 * pairs only. It carries the group's code and name as copied values, the user record's
 * userinfoCode and userinfoCompname, and owner, member, tenant, goods-class and channel values,
 * plus the usual audit fields. No method checks that the referenced group or user record exists,
 * or that the same pair is not stored twice.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户分组标签（ula_usergrouplable）：按租户+usergrouplableCode唯一。
 */
public class UlaUsergrouplable implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer usergrouplableId;
	private String usergrouplableCode;
	/**
	 * The group name is a copy kept next to its code. If the group is renamed elsewhere, this
	 * value does not change unless its setter is called.
	 */
	private String lgroupCode;
	private String lgroupName;
	/**
	 * Held as a String, so ordering by it as text gives "10" before "9".
	 */
	private String lableSort;
	/**
	 * The code and the compname are independent Strings. Setting one never fills or clears the
	 * other.
	 */
	private String userinfoCode;
	private String userinfoCompname;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getUsergrouplableId() {
		return usergrouplableId;
	}

	public void setUsergrouplableId(Integer usergrouplableId) {
		this.usergrouplableId = usergrouplableId;
	}

	public String getUsergrouplableCode() {
		return usergrouplableCode;
	}

	public void setUsergrouplableCode(String usergrouplableCode) {
		this.usergrouplableCode = usergrouplableCode;
	}

	public String getLgroupCode() {
		return lgroupCode;
	}

	public void setLgroupCode(String lgroupCode) {
		this.lgroupCode = lgroupCode;
	}

	public String getLgroupName() {
		return lgroupName;
	}

	public void setLgroupName(String lgroupName) {
		this.lgroupName = lgroupName;
	}

	public String getLableSort() {
		return lableSort;
	}

	public void setLableSort(String lableSort) {
		this.lableSort = lableSort;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * The getter returns the same Date instance that was set, so mutating it changes this row's
	 * creation time.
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
