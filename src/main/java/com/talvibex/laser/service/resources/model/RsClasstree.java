/*
 * Holds a single record as mutable properties, plus a childList of further RsClasstree objects, so
 * instances can be nested into a tree. Values go in only through setters and come out through
 * getters, and none is checked, derived or defaulted, so each starts as null. Nothing in the class
 * fills childList or links it to classtreeParentcode or classtreeCode, so code that builds the
 * nesting must keep them consistent itself.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_classtree; properties are its columns.
 */
public class RsClasstree {

	private String classtreeName;

	private String classtreeParentcode;

	private String classtreeCode;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String tenantCode;

	private String classtreeNo;

	private String channelCode;

	private String memberCode;

	private String appmanageIcode;

	private Integer classtreeId;

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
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

	public String getClasstreeNo() {
		return classtreeNo;
	}

	public void setClasstreeNo(String classtreeNo) {
		this.classtreeNo = classtreeNo;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	/**
	 * classtreeOldno, classtreeEocode and the fields below are declared between accessors, and
	 * their position has no effect; each is independent of classtreeNo and classtreeCode.
	 */
	private String classtreeOldno;

	public String getClasstreeOldno() {
		return classtreeOldno;
	}

	public void setClasstreeOldno(String classtreeOldno) {
		this.classtreeOldno = classtreeOldno;
	}

	private String classtreeEocode;

	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}

	/**
	 * Holds the list reference itself, not a copy, so adding to the list that getChildList returns
	 * changes this node. It is null until setChildList is called, so iterating it on an unset node
	 * throws NullPointerException. A node placed inside its own subtree makes any recursive walk
	 * over childList loop without end.
	 */
	private java.util.List<RsClasstree> childList;

	public java.util.List<RsClasstree> getChildList() {
		return childList;
	}

	public void setChildList(java.util.List<RsClasstree> childList) {
		this.childList = childList;
	}

	private String pntreeCode;
	private String channelName;
	/**
	 * classtreeLast and classtreeType are plain Strings; the class defines no fixed set of values
	 * for them and never checks them against childList.
	 */
	private String classtreeLast;
	private String classtreeType;
	private String memberName;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
