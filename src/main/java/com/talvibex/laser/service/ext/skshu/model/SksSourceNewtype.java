/*
 * Holds one record's fourteen values in private fields, with a getter and setter for each and no
 * checks, defaults or derived values. upcodeid and codeid are plain strings with no link enforced
 * between them, and codename is set separately from codeid. Equality is by identity, since equals
 * and hashCode are not overridden.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_newtype: SksSourceNewtypeDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceNewtype implements Serializable {

	/**
	 * Pinned to 1 so serialized instances stay readable after the field list changes; fields
	 * absent from the stream default to null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String requestid;
	private String typeid;
	private String upcodeid;
	private String codeid;
	private String codename;
	/**
	 * Kept as text, so values are compared as strings rather than numbers if a caller sorts on it.
	 */
	private String grade;
	/**
	 * An Integer that is null until set, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer rn;
	private String tenantCode;
	private String newtypecode;
	private Integer dataState;
	/**
	 * The Date reference is stored as passed and returned as is, so caller and record share the
	 * same mutable object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getUpcodeid() {
		return upcodeid;
	}

	public void setUpcodeid(String upcodeid) {
		this.upcodeid = upcodeid;
	}

	public String getCodeid() {
		return codeid;
	}

	public void setCodeid(String codeid) {
		this.codeid = codeid;
	}

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getNewtypecode() {
		return newtypecode;
	}

	public void setNewtypecode(String newtypecode) {
		this.newtypecode = newtypecode;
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
}
