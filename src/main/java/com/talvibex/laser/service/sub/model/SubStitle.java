/*
 * Holds one record of the sub model in twenty-two private properties, each read and written only
 * through its own getter and setter. No constructor is declared, so the implicit no-argument one
 * leaves every field null until a setter runs. No setter checks or converts its argument, so null,
 * empty or duplicate values are kept exactly as given. The class defines no equals or hashCode, so
 * two instances holding the same values still compare as different objects.
 */
package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubStitle {
	private String dataCalltype;
	private String dataCallurl;
	private String dataCallver;
	private String dataCom;
	private String dataFlag;
	private String dataParam;
	/**
	 * The Integer fields (dataState here, and stitleId, stitleSort and stitleType) are wrappers
	 * and stay null when unset, so unboxing one into an int throws a NullPointerException in that
	 * case.
	 */
	private Integer dataState;
	/**
	 * Both Date fields keep the very object passed to the setter, and the getters return that same
	 * object, so changing a Date obtained from a getter also changes the value this bean holds.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * stitleCode, stitleDesc, stitleSort and stitleType have the same names and types in
	 * SubUsersub, so a copy by property name carries them over. stitleContext, stitleId,
	 * stitleRemark and stitleTitle have no counterpart there.
	 */
	private String stitleCode;
	private String stitleContext;
	private String stitleDesc;
	private Integer stitleId;
	private String stitleRemark;
	private Integer stitleSort;
	private String stitleTitle;
	private Integer stitleType;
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

	public String getStitleCode() {
		return stitleCode;
	}

	public void setStitleCode(String stitleCode) {
		this.stitleCode = stitleCode;
	}

	public String getStitleContext() {
		return stitleContext;
	}

	public void setStitleContext(String stitleContext) {
		this.stitleContext = stitleContext;
	}

	public String getStitleDesc() {
		return stitleDesc;
	}

	public void setStitleDesc(String stitleDesc) {
		this.stitleDesc = stitleDesc;
	}

	public Integer getStitleId() {
		return stitleId;
	}

	public void setStitleId(Integer stitleId) {
		this.stitleId = stitleId;
	}

	public String getStitleRemark() {
		return stitleRemark;
	}

	public void setStitleRemark(String stitleRemark) {
		this.stitleRemark = stitleRemark;
	}

	public Integer getStitleSort() {
		return stitleSort;
	}

	public void setStitleSort(Integer stitleSort) {
		this.stitleSort = stitleSort;
	}

	public String getStitleTitle() {
		return stitleTitle;
	}

	public void setStitleTitle(String stitleTitle) {
		this.stitleTitle = stitleTitle;
	}

	public Integer getStitleType() {
		return stitleType;
	}

	/**
	 * Any Integer is accepted here, including null or a negative number; nothing in this class
	 * limits the value to a fixed set.
	 */
	public void setStitleType(Integer stitleType) {
		this.stitleType = stitleType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
