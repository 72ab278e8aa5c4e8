/*
 * Extends WlFreightExpDomain with two Date timestamps, a memo and one nested
 * WlFreightExpallDomain, so one serialized answer can carry an Expall record with it.
 */
package com.talvibex.laser.service.logistics.domain;

import java.io.Serializable;
import java.util.Date;

/** A WlFreightExp as a query answers it. */
public class WlFreightExpReDomain extends WlFreightExpDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Serialized together with this object, so its type must stay Serializable; it stays null
	 * unless the setter is called.
	 */
	private WlFreightExpallDomain wlFreightExpallDomain;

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

	public WlFreightExpallDomain getWlFreightExpallDomain() {
		return wlFreightExpallDomain;
	}

	public void setWlFreightExpallDomain(WlFreightExpallDomain wlFreightExpallDomain) {
		this.wlFreightExpallDomain = wlFreightExpallDomain;
	}
}
