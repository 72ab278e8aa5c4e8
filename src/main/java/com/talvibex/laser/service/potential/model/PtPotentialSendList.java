/*
 * Holds one send list record as mutable fields with pass-through accessors, without validation or
 * derived values; unset fields read as null.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSendList row (table pt_potential_send_list). */
public class PtPotentialSendList implements Serializable {

	/**
	 * Fixed at 1 so Java-serialized instances remain readable while the value holds.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer id, null until assigned.
	 */
	private Integer potentialsendListId;
	private String potentialsendListCode;
	/**
	 * Shares its name with a field of PtPotentialSendBak; this class does not require a matching
	 * record.
	 */
	private String potentialsendCode;
	/**
	 * Boxed Integer, so compare values with equals; == is reliable only between -128 and 127.
	 */
	private Integer potentialLevel;
	private String potentialsendType;
	/**
	 * Same name as the field in PtPotentialSendApi; nothing here checks it against such a record.
	 */
	private String potentialsendApiApicode;
	private String tenantCode;
	/**
	 * Dir and txt are plain strings stored as given, not parsed.
	 */
	private String potentialsendDir;
	private String potentialsendTxt;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendListId() {
		return potentialsendListId;
	}

	public void setPotentialsendListId(Integer potentialsendListId) {
		this.potentialsendListId = potentialsendListId;
	}

	public String getPotentialsendListCode() {
		return potentialsendListCode;
	}

	public void setPotentialsendListCode(String potentialsendListCode) {
		this.potentialsendListCode = potentialsendListCode;
	}

	public String getPotentialsendCode() {
		return potentialsendCode;
	}

	public void setPotentialsendCode(String potentialsendCode) {
		this.potentialsendCode = potentialsendCode;
	}

	public Integer getPotentialLevel() {
		return potentialLevel;
	}

	public void setPotentialLevel(Integer potentialLevel) {
		this.potentialLevel = potentialLevel;
	}

	public String getPotentialsendType() {
		return potentialsendType;
	}

	public void setPotentialsendType(String potentialsendType) {
		this.potentialsendType = potentialsendType;
	}

	public String getPotentialsendApiApicode() {
		return potentialsendApiApicode;
	}

	public void setPotentialsendApiApicode(String potentialsendApiApicode) {
		this.potentialsendApiApicode = potentialsendApiApicode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPotentialsendDir() {
		return potentialsendDir;
	}

	public void setPotentialsendDir(String potentialsendDir) {
		this.potentialsendDir = potentialsendDir;
	}

	public String getPotentialsendTxt() {
		return potentialsendTxt;
	}

	public void setPotentialsendTxt(String potentialsendTxt) {
		this.potentialsendTxt = potentialsendTxt;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself; changing it changes this record.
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
}
