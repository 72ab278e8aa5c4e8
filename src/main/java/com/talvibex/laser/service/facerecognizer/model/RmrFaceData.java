/*
 * Holds one face-data row as a serializable bean of private fields, each behind a getter and
 * setter. FaceTrainProcess reads it back from the JSON of fcn.face.getFaceDataByType. When it
 * saves, it fills rmrUserCode, rmrFacedataType and rmrFacedataValue in a map for
 * fcn.face.saveFaceData.
 */
package com.talvibex.laser.service.facerecognizer.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 人脸识别特征信息 (table rmr_face_data): the properties of RmrFaceDataDomainBean plus the record columns.
 */
public class RmrFaceData implements Serializable {

	/**
	 * Fixed at 1; Java serialization refuses to read a stored form whose id differs from this one.
	 */
	private static final long serialVersionUID = 1L;

	private Integer rmrFacedataId;
	/**
	 * The component type the model was learnt for, the same string given as type to learn and
	 * detectAndCropFromImg.
	 */
	private String rmrFacedataType;
	private String rmrFacedataCode;
	private String rmrUserCode;
	/**
	 * The recognizer model as XML text; detectAndCropFromImg writes it to a temp file to load it,
	 * and returns false when it is blank.
	 */
	private String rmrFacedataValue;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRmrFacedataId() {
		return rmrFacedataId;
	}

	public void setRmrFacedataId(Integer rmrFacedataId) {
		this.rmrFacedataId = rmrFacedataId;
	}

	public String getRmrFacedataType() {
		return rmrFacedataType;
	}

	public void setRmrFacedataType(String rmrFacedataType) {
		this.rmrFacedataType = rmrFacedataType;
	}

	public String getRmrFacedataCode() {
		return rmrFacedataCode;
	}

	public void setRmrFacedataCode(String rmrFacedataCode) {
		this.rmrFacedataCode = rmrFacedataCode;
	}

	public String getRmrUserCode() {
		return rmrUserCode;
	}

	public void setRmrUserCode(String rmrUserCode) {
		this.rmrUserCode = rmrUserCode;
	}

	public String getRmrFacedataValue() {
		return rmrFacedataValue;
	}

	public void setRmrFacedataValue(String rmrFacedataValue) {
		this.rmrFacedataValue = rmrFacedataValue;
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
