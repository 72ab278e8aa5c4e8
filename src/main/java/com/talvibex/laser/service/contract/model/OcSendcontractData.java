/*
 * Holds one record's values, including several member code and name pairs, in private fields with
 * getters and setters that only assign and return. Setting a code never updates its matching name,
 * and no field is validated, so every field stays null until its own setter runs. Date fields are
 * shared by reference with callers.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSendcontractData {
	/**
	 * This String is stored verbatim with no check.
	 */
	private String appmanageIcode;
	private String memberBname;
	/**
	 * Each code field and its name field are independent. Setting memberCcode leaves memberCname
	 * null, or at its last value, until its own setter runs.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * This is a boxed Integer, null until set. Unboxing an unset id throws NullPointerException.
	 */
	private Integer sendcontractDataId;

	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object, so later mutation of it changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String sendcontractDataCode;
	/**
	 * This field has the same name as a field in OcSendcontractDatalist, but nothing here keeps
	 * the two values in step.
	 */
	private String sendcontractDataOpcode;
	/**
	 * Unlike the String fields, this is a boxed Integer. An unset type reads back as null, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private Integer sendcontractDataType;
	private String tenantCode;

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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getSendcontractDataCode() {
		return sendcontractDataCode;
	}

	public void setSendcontractDataCode(String sendcontractDataCode) {
		this.sendcontractDataCode = sendcontractDataCode;
	}

	public String getSendcontractDataOpcode() {
		return sendcontractDataOpcode;
	}

	public void setSendcontractDataOpcode(String sendcontractDataOpcode) {
		this.sendcontractDataOpcode = sendcontractDataOpcode;
	}

	public Integer getSendcontractDataType() {
		return sendcontractDataType;
	}

	public void setSendcontractDataType(Integer sendcontractDataType) {
		this.sendcontractDataType = sendcontractDataType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public Integer getSendcontractDataId() {
		return sendcontractDataId;
	}

	public void setSendcontractDataId(Integer sendcontractDataId) {
		this.sendcontractDataId = sendcontractDataId;
	}
}
