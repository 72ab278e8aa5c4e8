/*
 * Holds a train template record: id, code, name, type and info strings, an integer start and end,
 * and the shared state, timestamp, memo and tenant fields. FcTrainuser holds traintemCode and
 * traintemName as its own strings, not as a reference to a FcTraintem object. Each accessor simply
 * stores or returns one field.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_traintem; the properties its service reads and writes.
 */
public class FcTraintem {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String traintemCode;
	/**
	 * traintemStart and traintemEnd are boxed Integers set separately. Either may be null, and no
	 * relation between the two values is checked here.
	 */
	private Integer traintemEnd;
	private Integer traintemId;
	private String traintemInfo;
	/**
	 * Changing traintemName here leaves the separate traintemName field of any FcTrainuser
	 * untouched.
	 */
	private String traintemName;
	private Integer traintemStart;
	/**
	 * traintemType is a free String; this class lists and checks no allowed values.
	 */
	private String traintemType;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTraintemCode() {
		return traintemCode;
	}

	public void setTraintemCode(String traintemCode) {
		this.traintemCode = traintemCode;
	}

	public Integer getTraintemEnd() {
		return traintemEnd;
	}

	public void setTraintemEnd(Integer traintemEnd) {
		this.traintemEnd = traintemEnd;
	}

	public Integer getTraintemId() {
		return traintemId;
	}

	public void setTraintemId(Integer traintemId) {
		this.traintemId = traintemId;
	}

	public String getTraintemInfo() {
		return traintemInfo;
	}

	public void setTraintemInfo(String traintemInfo) {
		this.traintemInfo = traintemInfo;
	}

	public String getTraintemName() {
		return traintemName;
	}

	public void setTraintemName(String traintemName) {
		this.traintemName = traintemName;
	}

	public Integer getTraintemStart() {
		return traintemStart;
	}

	public void setTraintemStart(Integer traintemStart) {
		this.traintemStart = traintemStart;
	}

	public String getTraintemType() {
		return traintemType;
	}

	public void setTraintemType(String traintemType) {
		this.traintemType = traintemType;
	}
}
