/*
 * Holds one apiconf record as mutable fields with pass-through accessors and no validation or
 * derived values; unset fields read as null.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSendApiconf row (table pt_potential_send_apiconf). */
public class PtPotentialSendApiconf implements Serializable {

	/**
	 * Held at 1 so serialized instances stay compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer potentialsendApiconfId;
	private String potentialsendApiconfCode;
	/**
	 * Uses the same field name as PtPotentialSendApi, but nothing here checks that a record with
	 * that code exists.
	 */
	private String potentialsendApiCode;
	/**
	 * Type, term and op are plain strings stored as given; any rule combining them lies outside
	 * this class.
	 */
	private String potentialsendApiconfType;
	private String potentialsendApiconfTerm;
	private String potentialsendApiconfOp;
	/**
	 * The accessors keep this exact spelling, getUpotentialsendApiconfName and
	 * setUpotentialsendApiconfName, so any mapping by bean property name must use
	 * upotentialsendApiconfName.
	 */
	private String upotentialsendApiconfName;
	/**
	 * Member code and name are set independently and are not kept in step.
	 */
	private String memberCode;
	private String memberName;
	private String tenantCode;
	/**
	 * Boxed Integer, null until set; check before unboxing.
	 */
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * Mutable Date shared by reference through the accessors, as is gmtCreate.
	 */
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendApiconfId() {
		return potentialsendApiconfId;
	}

	public void setPotentialsendApiconfId(Integer potentialsendApiconfId) {
		this.potentialsendApiconfId = potentialsendApiconfId;
	}

	public String getPotentialsendApiconfCode() {
		return potentialsendApiconfCode;
	}

	public void setPotentialsendApiconfCode(String potentialsendApiconfCode) {
		this.potentialsendApiconfCode = potentialsendApiconfCode;
	}

	public String getPotentialsendApiCode() {
		return potentialsendApiCode;
	}

	public void setPotentialsendApiCode(String potentialsendApiCode) {
		this.potentialsendApiCode = potentialsendApiCode;
	}

	public String getPotentialsendApiconfType() {
		return potentialsendApiconfType;
	}

	public void setPotentialsendApiconfType(String potentialsendApiconfType) {
		this.potentialsendApiconfType = potentialsendApiconfType;
	}

	public String getPotentialsendApiconfTerm() {
		return potentialsendApiconfTerm;
	}

	public void setPotentialsendApiconfTerm(String potentialsendApiconfTerm) {
		this.potentialsendApiconfTerm = potentialsendApiconfTerm;
	}

	public String getPotentialsendApiconfOp() {
		return potentialsendApiconfOp;
	}

	public void setPotentialsendApiconfOp(String potentialsendApiconfOp) {
		this.potentialsendApiconfOp = potentialsendApiconfOp;
	}

	public String getUpotentialsendApiconfName() {
		return upotentialsendApiconfName;
	}

	public void setUpotentialsendApiconfName(String upotentialsendApiconfName) {
		this.upotentialsendApiconfName = upotentialsendApiconfName;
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

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores the memo as given, null included.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
