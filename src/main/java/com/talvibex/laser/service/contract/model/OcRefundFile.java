package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundFile {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String refundFileCode;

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

	public String getRefundFileCode() {
		return refundFileCode;
	}

	public void setRefundFileCode(String refundFileCode) {
		this.refundFileCode = refundFileCode;
	}
}
