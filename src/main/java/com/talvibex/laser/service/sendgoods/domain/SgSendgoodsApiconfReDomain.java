/*
 * Adds a data state and two timestamps to SgSendgoodsApiconfDomain, each stored as given with no
 * validation.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsApiconfReDomain extends SgSendgoodsApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	/**
	 * Date is mutable and kept by reference, so changing the passed Date afterwards also changes
	 * what the getter returns.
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
