/*
 * Holds fourteen fields that set a userCode and userName beside a roleCode, with a relationType,
 * relationBillno and relationBillno2, the record's own relationId and relationCode, and the
 * tenant, state, timestamp and memo fields. Every method reads or writes one field, so no pairing
 * between fields is enforced.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmRelation {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String relationBillno;
	/**
	 * A second, independent slot next to relationBillno; setting either leaves the other
	 * unchanged.
	 */
	private String relationBillno2;
	private String relationCode;
	private Integer relationId;
	/**
	 * A String with no fixed set of values in this class; any text, or null, is stored.
	 */
	private String relationType;
	private String roleCode;
	private String tenantCode;
	private String userCode;
	/**
	 * Held apart from userCode; the class never fills one from the other.
	 */
	private String userName;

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

	public String getRelationBillno() {
		return relationBillno;
	}

	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}

	public String getRelationBillno2() {
		return relationBillno2;
	}

	public void setRelationBillno2(String relationBillno2) {
		this.relationBillno2 = relationBillno2;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public Integer getRelationId() {
		return relationId;
	}

	public void setRelationId(Integer relationId) {
		this.relationId = relationId;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * Stores the argument unchanged; roleCode shares its name with the code field of UmRole, but
	 * no UmRole object is referenced.
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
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
}
