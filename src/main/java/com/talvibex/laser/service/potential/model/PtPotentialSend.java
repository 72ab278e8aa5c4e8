/*
 * Holds one send record as mutable fields with plain accessors and no checks or derived values;
 * every field starts as null.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSend row (table pt_potential_send). */
public class PtPotentialSend implements Serializable {

	/**
	 * Set to 1 so serialized forms remain compatible while the class keeps this value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer key that is null until set; unboxing it without a check throws NullPointerException.
	 */
	private Integer potentialsendId;
	private String potentialsendCode;
	private String potentialCode;
	/**
	 * A String, unlike the Integer potentialLevel next to it; compare it with equals, since ==
	 * tests identity.
	 */
	private String potentialsendType;
	private Integer potentialLevel;
	private String tenantCode;
	private String potentialsendDir;
	/**
	 * The data and text fields are both raw strings; no format is parsed or enforced here.
	 */
	private String potentialsendData;
	private String potentialsendTxt;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * Accessors pass the same mutable Date instance, so changes to it after a set or get show in
	 * this record.
	 */
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendId() {
		return potentialsendId;
	}

	public void setPotentialsendId(Integer potentialsendId) {
		this.potentialsendId = potentialsendId;
	}

	public String getPotentialsendCode() {
		return potentialsendCode;
	}

	public void setPotentialsendCode(String potentialsendCode) {
		this.potentialsendCode = potentialsendCode;
	}

	public String getPotentialCode() {
		return potentialCode;
	}

	public void setPotentialCode(String potentialCode) {
		this.potentialCode = potentialCode;
	}

	public String getPotentialsendType() {
		return potentialsendType;
	}

	public void setPotentialsendType(String potentialsendType) {
		this.potentialsendType = potentialsendType;
	}

	public Integer getPotentialLevel() {
		return potentialLevel;
	}

	public void setPotentialLevel(Integer potentialLevel) {
		this.potentialLevel = potentialLevel;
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

	public String getPotentialsendData() {
		return potentialsendData;
	}

	public void setPotentialsendData(String potentialsendData) {
		this.potentialsendData = potentialsendData;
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
		// The memo is stored as given, null or empty included.
		this.memo = memo;
	}
}
