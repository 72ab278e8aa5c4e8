/*
 * Carries one face-detection record as a serializable bean. Each private field has a getter that
 * returns it and a setter that stores the argument unchecked, so any field, the id included, may
 * be null.
 */
package com.talvibex.laser.service.facerecognizer.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 人脸检测信息 (table rmr_face_detect): the properties of RmrFaceDetectDomainBean plus the record columns.
 */
public class RmrFaceDetect implements Serializable {

	/**
	 * Fixed at 1; Java serialization refuses to read a stored form whose id differs from this one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id reads as null rather than 0.
	 */
	private Integer rmrFacedetectId;
	private String rmrFacedetectCode;
	private String rmrFacedetectName;
	private String rmrFacedetectType;
	private String rmrFacedetectFile;
	private String tenantCode;
	/**
	 * Both dates are kept as the caller's own Date objects, not copies, so changing a passed Date
	 * later changes the record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * A boxed Integer with no range check here; whatever the caller sets is kept.
	 */
	private Integer dataState;

	public Integer getRmrFacedetectId() {
		return rmrFacedetectId;
	}

	public void setRmrFacedetectId(Integer rmrFacedetectId) {
		this.rmrFacedetectId = rmrFacedetectId;
	}

	public String getRmrFacedetectCode() {
		return rmrFacedetectCode;
	}

	public void setRmrFacedetectCode(String rmrFacedetectCode) {
		this.rmrFacedetectCode = rmrFacedetectCode;
	}

	public String getRmrFacedetectName() {
		return rmrFacedetectName;
	}

	public void setRmrFacedetectName(String rmrFacedetectName) {
		this.rmrFacedetectName = rmrFacedetectName;
	}

	public String getRmrFacedetectType() {
		return rmrFacedetectType;
	}

	public void setRmrFacedetectType(String rmrFacedetectType) {
		this.rmrFacedetectType = rmrFacedetectType;
	}

	public String getRmrFacedetectFile() {
		return rmrFacedetectFile;
	}

	public void setRmrFacedetectFile(String rmrFacedetectFile) {
		this.rmrFacedetectFile = rmrFacedetectFile;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
