/*
 * Subclass bean adding a state, two timestamps and a memo to the inherited fields, all stored as
 * given.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;
import java.util.Date;

/**
 * SksDisUserdata as the service hands it back: the domain's fields with its state, times and memo.
 */
public class SksDisUserdataReDomain extends SksDisUserdataDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the sibling return beans, the state here is a String, so code that handles their
	 * Integer states can't be reused for it unchanged.
	 */
	private String dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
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
}
