/*
 * Holds one listbak record as mutable fields with pass-through accessors. Its fields match those
 * of PtPotentialSendList apart from potentialsendDir and potentialsendTxt, which it lacks, and it
 * adds its own id and code and a potentialsendListCode. Copying a list record into one therefore
 * drops those two text fields.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSendListbak row (table pt_potential_send_listbak). */
public class PtPotentialSendListbak implements Serializable {

	/**
	 * Set to 1 to keep serialized instances compatible while unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer potentialsendListbakId;
	private String potentialsendListbakCode;
	/**
	 * Plain code with no check that a matching PtPotentialSendList exists.
	 */
	private String potentialsendListCode;
	private String potentialsendCode;
	/**
	 * Integer here, as in PtPotentialSendList, so the value copies over without conversion.
	 */
	private Integer potentialLevel;
	private String potentialsendType;
	/**
	 * Stored and returned unchanged, null included.
	 */
	private String potentialsendApiApicode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * gmtCreate and gmtModified are mutable Dates shared by reference through the accessors.
	 */
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendListbakId() {
		return potentialsendListbakId;
	}

	public void setPotentialsendListbakId(Integer potentialsendListbakId) {
		this.potentialsendListbakId = potentialsendListbakId;
	}

	public String getPotentialsendListbakCode() {
		return potentialsendListbakCode;
	}

	public void setPotentialsendListbakCode(String potentialsendListbakCode) {
		this.potentialsendListbakCode = potentialsendListbakCode;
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
