/*
 * Carries twelve values for one record: its own code and Integer id, a type, the fchannelCode, the
 * strings fchannelReparseRe, fchannelReparseError and fchannelReparseSuccess, a tenant code,
 * dataState, two Date stamps and a memo. Accessors read and write the fields directly, with no
 * parsing, matching or checks on the stored strings.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelReparse: the properties its callers get and set.
 */
public class CmFchannelReparse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fchannelReparseCode;
	private String tenantCode;
	/**
	 * Declared before the timestamps here, unlike in the sibling classes, but field order has no
	 * effect on the getters, the setters or Java serialization, which matches fields by name.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelReparseType;
	private String fchannelCode;
	/**
	 * Stored as an opaque String; this class never compiles or evaluates it, so whatever text it
	 * is given, empty included, is kept as is.
	 */
	private String fchannelReparseRe;
	/**
	 * The Error and Success strings are separate from fchannelReparseRe and from each other, so
	 * any of them may be set or left null on its own.
	 */
	private String fchannelReparseError;
	private String fchannelReparseSuccess;
	private Integer fchannelReparseId;
	private String memo;

	public String getFchannelReparseCode() {
		return fchannelReparseCode;
	}

	public void setFchannelReparseCode(String fchannelReparseCode) {
		this.fchannelReparseCode = fchannelReparseCode;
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

	public String getFchannelReparseType() {
		return fchannelReparseType;
	}

	public void setFchannelReparseType(String fchannelReparseType) {
		this.fchannelReparseType = fchannelReparseType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelReparseRe() {
		return fchannelReparseRe;
	}

	public void setFchannelReparseRe(String fchannelReparseRe) {
		this.fchannelReparseRe = fchannelReparseRe;
	}

	public String getFchannelReparseError() {
		return fchannelReparseError;
	}

	public void setFchannelReparseError(String fchannelReparseError) {
		this.fchannelReparseError = fchannelReparseError;
	}

	public String getFchannelReparseSuccess() {
		return fchannelReparseSuccess;
	}

	public void setFchannelReparseSuccess(String fchannelReparseSuccess) {
		this.fchannelReparseSuccess = fchannelReparseSuccess;
	}

	public Integer getFchannelReparseId() {
		return fchannelReparseId;
	}

	public void setFchannelReparseId(Integer fchannelReparseId) {
		this.fchannelReparseId = fchannelReparseId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
