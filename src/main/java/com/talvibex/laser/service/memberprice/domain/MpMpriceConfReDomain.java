/*
 * Extends MpMpriceConfDomain with creation and modification times, a memo and a data state. It
 * inherits every configuration field, the stair list and all accessors, so an instance can be used
 * wherever an MpMpriceConfDomain is expected.
 */
package com.talvibex.laser.service.memberprice.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * MpMpriceConfReDomain
 */
public class MpMpriceConfReDomain extends MpMpriceConfDomain implements Serializable {

	/**
	 * Versioned separately from the parent class's serialVersionUID.
	 */
	private static final long serialVersionUID = 723191723202894962L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
