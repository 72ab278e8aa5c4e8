/*
 * Carries one record of the sub model in twenty private properties, with a getter and setter each
 * and no other behaviour. It repeats SubStitle's data, gmt, member and tenantCode properties with
 * the same names and types, adds its own stool set, and has no context or title field. Every
 * property starts null, and each setter stores its argument unchanged.
 */
package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubStool {
	private String dataCalltype;
	private String dataCallurl;
	private String dataCallver;
	private String dataCom;
	private String dataFlag;
	private String dataParam;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * stoolCode is the only stool property that SubUsersub also declares, under the same name and
	 * as a String; the other stool fields exist only here.
	 */
	private String stoolCode;
	private String stoolDesc;
	/**
	 * stoolId, stoolSort and stoolType are Integer, so each may be null. Compare them with equals
	 * or after a null check, because == on two Integer objects tests identity, not value.
	 */
	private Integer stoolId;
	private String stoolRemark;
	private Integer stoolSort;
	private Integer stoolType;
	private String tenantCode;

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCallver() {
		return dataCallver;
	}

	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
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
	 * setGmtCreate and setGmtModified store the Date reference as given, with no copy and no null
	 * check, so a Date shared between beans changes in all of them when it is mutated.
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

	public String getStoolCode() {
		return stoolCode;
	}

	public void setStoolCode(String stoolCode) {
		this.stoolCode = stoolCode;
	}

	public String getStoolDesc() {
		return stoolDesc;
	}

	public void setStoolDesc(String stoolDesc) {
		this.stoolDesc = stoolDesc;
	}

	public Integer getStoolId() {
		return stoolId;
	}

	public void setStoolId(Integer stoolId) {
		this.stoolId = stoolId;
	}

	public String getStoolRemark() {
		return stoolRemark;
	}

	public void setStoolRemark(String stoolRemark) {
		this.stoolRemark = stoolRemark;
	}

	public Integer getStoolSort() {
		return stoolSort;
	}

	public void setStoolSort(Integer stoolSort) {
		this.stoolSort = stoolSort;
	}

	public Integer getStoolType() {
		return stoolType;
	}

	public void setStoolType(Integer stoolType) {
		this.stoolType = stoolType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
