package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractSublist {
	private String contractSublistCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public String getContractSublistCode() {
		return contractSublistCode;
	}

	public void setContractSublistCode(String contractSublistCode) {
		this.contractSublistCode = contractSublistCode;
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
}
