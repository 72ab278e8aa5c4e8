/*
 * Holds sixteen independent fields, each read and written through a plain getter/setter pair with
 * no validation, defaulting or copying. An instance starts with every field null from the implicit
 * no-arg constructor and holds whatever the setters last stored. Nothing in the class relates one
 * field to another.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;

public class UmUserattrDomainBean implements Serializable {

	/**
	 * Java serialization compares this constant with the value recorded in a stream. Changing it
	 * makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Integer rather than int, so the field can be null. Unboxing a null getDataState result into
	 * an int throws NullPointerException, and the same holds for userattrId and userattrType.
	 */
	private Integer dataState;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's instance. Changing that Date
	 * object after setGmtCreate therefore changes what getGmtCreate returns; gmtModified,
	 * userattrSdate and userattrEdate behave the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userCode;
	private String userattrCode;
	/**
	 * No check relates userattrEdate to userattrSdate. Any pair of Date values, or nulls, is
	 * stored exactly as given.
	 */
	private Date userattrEdate;
	private Integer userattrId;
	private String userattrName;
	/**
	 * userattrPath and userattrUrl are two separate strings; setting one never fills or alters the
	 * other.
	 */
	private String userattrPath;
	private String userattrRemark;
	private Date userattrSdate;
	private Integer userattrType;
	private String userattrUrl;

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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserattrCode() {
		return userattrCode;
	}

	public void setUserattrCode(String userattrCode) {
		this.userattrCode = userattrCode;
	}

	public Date getUserattrEdate() {
		return userattrEdate;
	}

	public void setUserattrEdate(Date userattrEdate) {
		this.userattrEdate = userattrEdate;
	}

	public Integer getUserattrId() {
		return userattrId;
	}

	public void setUserattrId(Integer userattrId) {
		this.userattrId = userattrId;
	}

	public String getUserattrName() {
		return userattrName;
	}

	public void setUserattrName(String userattrName) {
		this.userattrName = userattrName;
	}

	public String getUserattrPath() {
		return userattrPath;
	}

	public void setUserattrPath(String userattrPath) {
		this.userattrPath = userattrPath;
	}

	public String getUserattrRemark() {
		return userattrRemark;
	}

	public void setUserattrRemark(String userattrRemark) {
		this.userattrRemark = userattrRemark;
	}

	public Date getUserattrSdate() {
		return userattrSdate;
	}

	public void setUserattrSdate(Date userattrSdate) {
		this.userattrSdate = userattrSdate;
	}

	public Integer getUserattrType() {
		return userattrType;
	}

	public void setUserattrType(Integer userattrType) {
		this.userattrType = userattrType;
	}

	public String getUserattrUrl() {
		return userattrUrl;
	}

	public void setUserattrUrl(String userattrUrl) {
		this.userattrUrl = userattrUrl;
	}
}
