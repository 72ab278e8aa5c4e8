/*
 * Mutable bean for a training record: id, state code, and creation and modification times, each
 * reached only through its getter and setter.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsTrain {

	private Integer dataState;
	/**
	 * The getters hand back the stored Date itself, so a caller mutating it changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Integer trainId;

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

	public Integer getTrainId() {
		return trainId;
	}

	public void setTrainId(Integer trainId) {
		this.trainId = trainId;
	}
}
