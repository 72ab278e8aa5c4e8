/*
 * Holds one training-resource record as a serializable bean. Each private field has a getter
 * returning it and a setter storing the argument unchecked, so nulls and empty strings pass
 * through as given.
 */
package com.talvibex.laser.service.facerecognizer.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 训练资源信息 (table rmr_face_train): the properties of RmrFaceTrainDomainBean plus the record columns.
 */
public class RmrFaceTrain implements Serializable {

	/**
	 * Fixed at 1; Java serialization refuses to read a stored form whose id differs from this one.
	 */
	private static final long serialVersionUID = 1L;

	private Integer rmrFacetrainId;
	private String rmrFacetrainCode;
	/**
	 * Path and file name are separate fields; nothing here joins them or checks them against each
	 * other.
	 */
	private String rmrFacetrainPath;
	private String rmrFacetrainFilename;
	/**
	 * The same property RmrFaceData carries, the key FaceTrainProcess uses to look up a user's
	 * face data.
	 */
	private String rmrUserCode;
	private String tenantCode;
	/**
	 * The getters hand out and the setters keep the Date objects themselves, so later changes to
	 * them show through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRmrFacetrainId() {
		return rmrFacetrainId;
	}

	public void setRmrFacetrainId(Integer rmrFacetrainId) {
		this.rmrFacetrainId = rmrFacetrainId;
	}

	public String getRmrFacetrainCode() {
		return rmrFacetrainCode;
	}

	public void setRmrFacetrainCode(String rmrFacetrainCode) {
		this.rmrFacetrainCode = rmrFacetrainCode;
	}

	public String getRmrFacetrainPath() {
		return rmrFacetrainPath;
	}

	public void setRmrFacetrainPath(String rmrFacetrainPath) {
		this.rmrFacetrainPath = rmrFacetrainPath;
	}

	public String getRmrFacetrainFilename() {
		return rmrFacetrainFilename;
	}

	public void setRmrFacetrainFilename(String rmrFacetrainFilename) {
		this.rmrFacetrainFilename = rmrFacetrainFilename;
	}

	public String getRmrUserCode() {
		return rmrUserCode;
	}

	public void setRmrUserCode(String rmrUserCode) {
		this.rmrUserCode = rmrUserCode;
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
