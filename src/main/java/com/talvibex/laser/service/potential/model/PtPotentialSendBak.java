/*
 * Holds one send backup record as mutable fields with pass-through accessors and no logic; unset
 * fields read as null.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSendBak row (table pt_potential_send_bak). */
public class PtPotentialSendBak implements Serializable {

	/**
	 * Kept at 1 so serialized forms stay compatible while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer potentialsendBakId;
	private String potentialsendBakCode;
	/**
	 * Stored as a plain code; no link to another record is checked here.
	 */
	private String potentialsendCode;
	/**
	 * A String here, while PtPotentialSend keeps its level as an Integer, so copying between them
	 * needs conversion: Integer 3 becomes "3" with String.valueOf, and Integer.valueOf("3") goes
	 * back, throwing NumberFormatException on non-numeric text.
	 */
	private String potentialsendLevel;
	private String potentialsendType;
	private String tenantCode;
	/**
	 * Raw text, neither parsed nor checked by this class.
	 */
	private String potentialsendData;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendBakId() {
		return potentialsendBakId;
	}

	public void setPotentialsendBakId(Integer potentialsendBakId) {
		this.potentialsendBakId = potentialsendBakId;
	}

	public String getPotentialsendBakCode() {
		return potentialsendBakCode;
	}

	public void setPotentialsendBakCode(String potentialsendBakCode) {
		this.potentialsendBakCode = potentialsendBakCode;
	}

	public String getPotentialsendCode() {
		return potentialsendCode;
	}

	public void setPotentialsendCode(String potentialsendCode) {
		this.potentialsendCode = potentialsendCode;
	}

	public String getPotentialsendLevel() {
		return potentialsendLevel;
	}

	public void setPotentialsendLevel(String potentialsendLevel) {
		this.potentialsendLevel = potentialsendLevel;
	}

	public String getPotentialsendType() {
		return potentialsendType;
	}

	public void setPotentialsendType(String potentialsendType) {
		this.potentialsendType = potentialsendType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPotentialsendData() {
		return potentialsendData;
	}

	public void setPotentialsendData(String potentialsendData) {
		this.potentialsendData = potentialsendData;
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
		// Stores the memo as given, null included.
		this.memo = memo;
	}
}
