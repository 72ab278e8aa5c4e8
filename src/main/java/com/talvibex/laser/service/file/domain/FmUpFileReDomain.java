/*
 * Query-result form of the upload template, adding a data state and creation and modification
 * dates to the fields inherited from FmUpFileDomain.
 */
package com.talvibex.laser.service.file.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 上传模板（查询返回）
 */
public class FmUpFileReDomain extends FmUpFileDomain implements Serializable {

	private static final long serialVersionUID = 970169848350683074L;

	private Integer dataState;
	/**
	 * Both Date getters return the stored instance itself, so changing a returned Date changes
	 * this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

}
