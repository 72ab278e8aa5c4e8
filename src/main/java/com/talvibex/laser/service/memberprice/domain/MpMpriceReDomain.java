/*
 * Adds gmtCreate, gmtModified, memo and dataState to MpMpriceDomain through four accessor pairs
 * that only store and return each value.
 */
package com.talvibex.laser.service.memberprice.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * MpMpriceReDomain
 */
public class MpMpriceReDomain extends MpMpriceDomain implements Serializable {

	/**
	 * Serialization compatibility for this subclass depends on this number alone, independent of
	 * the parent's UID.
	 */
	private static final long serialVersionUID = 743261327769273764L;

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
		// No setter in this class updates gmtModified as a side effect, so the value changes only
		// when this method is called.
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
