/*
 * Holds one label-group row as plain mutable state with a get/set pair per field and no logic
 * between them. Besides the group's id, code, names, description, type and an Integer
 * lgroupFreque, it carries owner and tenant values and the shared audit fields. Nothing links the
 * group to its labels here; other rows such as UlaLgroupLtype and UlaUsergrouplable carry an
 * lgroupCode under the same field name.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签分组（ula_lgroup）：按租户+lgroupCode唯一。
 */
public class UlaLgroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer lgroupId;
	private String lgroupName;
	private String lgroupEngName;
	private String lgroupDesc;
	/**
	 * Boxed Integer that may be null, and unboxing a null value into an int throws a
	 * NullPointerException. The setter takes any number, zero and negatives included.
	 */
	private Integer lgroupFreque;
	private String lgroupType;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String userMcode;
	private String userMname;
	/**
	 * Stored independently of lgroupId. Neither value is derived from the other, so both must be
	 * set by the caller.
	 */
	private String lgroupCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLgroupId() {
		return lgroupId;
	}

	public void setLgroupId(Integer lgroupId) {
		this.lgroupId = lgroupId;
	}

	public String getLgroupName() {
		return lgroupName;
	}

	public void setLgroupName(String lgroupName) {
		this.lgroupName = lgroupName;
	}

	public String getLgroupEngName() {
		return lgroupEngName;
	}

	public void setLgroupEngName(String lgroupEngName) {
		this.lgroupEngName = lgroupEngName;
	}

	public String getLgroupDesc() {
		return lgroupDesc;
	}

	public void setLgroupDesc(String lgroupDesc) {
		this.lgroupDesc = lgroupDesc;
	}

	public Integer getLgroupFreque() {
		return lgroupFreque;
	}

	public void setLgroupFreque(Integer lgroupFreque) {
		this.lgroupFreque = lgroupFreque;
	}

	public String getLgroupType() {
		return lgroupType;
	}

	public void setLgroupType(String lgroupType) {
		this.lgroupType = lgroupType;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserMname() {
		return userMname;
	}

	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}

	public String getLgroupCode() {
		return lgroupCode;
	}

	public void setLgroupCode(String lgroupCode) {
		this.lgroupCode = lgroupCode;
	}

	/**
	 * Returns the stored Date itself, so changes to the returned object show up in this record.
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
