/*
 * Holds one record of the sub model in twenty-two private properties, each with a plain getter and
 * setter. Besides its own usersub fields, it repeats stitleCode, stitleDesc, stitleSort and
 * stitleType from SubStitle and stoolCode from SubStool, with the same names and types, so one
 * instance can carry values taken from both beans. Unlike those two classes, it has no data call
 * properties, only dataState.
 */
package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubUsersub {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberBcode and memberBname appear only in this class among the four models here. They are
	 * plain Strings, and nothing ties them to memberCode or memberName.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * These stitle and stool values are independent copies held in this bean: setting stitleCode
	 * here changes nothing in any SubStitle, and nothing in this class keeps the two in step.
	 */
	private String stitleCode;
	private String stitleDesc;
	private Integer stitleSort;
	private Integer stitleType;
	private String stoolCode;
	private String tenantCode;
	private String usersubAdd;
	private String usersubCode;
	private String usersubCon;
	private String usersubConf;
	/**
	 * Like the other Integer fields, usersubId is null on a new instance, so code that needs a
	 * number must test for null before unboxing.
	 */
	private Integer usersubId;
	private String usersubRemark;
	private String usersubTitle;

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
	 * No setter here fills or updates gmtCreate or gmtModified as a side effect, so a caller that
	 * wants them current must set them itself.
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getStitleCode() {
		return stitleCode;
	}

	public void setStitleCode(String stitleCode) {
		this.stitleCode = stitleCode;
	}

	public String getStitleDesc() {
		return stitleDesc;
	}

	public void setStitleDesc(String stitleDesc) {
		this.stitleDesc = stitleDesc;
	}

	public Integer getStitleSort() {
		return stitleSort;
	}

	public void setStitleSort(Integer stitleSort) {
		this.stitleSort = stitleSort;
	}

	public Integer getStitleType() {
		return stitleType;
	}

	public void setStitleType(Integer stitleType) {
		this.stitleType = stitleType;
	}

	public String getStoolCode() {
		return stoolCode;
	}

	public void setStoolCode(String stoolCode) {
		this.stoolCode = stoolCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsersubAdd() {
		return usersubAdd;
	}

	public void setUsersubAdd(String usersubAdd) {
		this.usersubAdd = usersubAdd;
	}

	public String getUsersubCode() {
		return usersubCode;
	}

	public void setUsersubCode(String usersubCode) {
		this.usersubCode = usersubCode;
	}

	public String getUsersubCon() {
		return usersubCon;
	}

	public void setUsersubCon(String usersubCon) {
		this.usersubCon = usersubCon;
	}

	public String getUsersubConf() {
		return usersubConf;
	}

	public void setUsersubConf(String usersubConf) {
		this.usersubConf = usersubConf;
	}

	public Integer getUsersubId() {
		return usersubId;
	}

	public void setUsersubId(Integer usersubId) {
		this.usersubId = usersubId;
	}

	public String getUsersubRemark() {
		return usersubRemark;
	}

	public void setUsersubRemark(String usersubRemark) {
		this.usersubRemark = usersubRemark;
	}

	public String getUsersubTitle() {
		return usersubTitle;
	}

	public void setUsersubTitle(String usersubTitle) {
		this.usersubTitle = usersubTitle;
	}
}
