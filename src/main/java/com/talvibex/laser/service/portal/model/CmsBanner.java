/*
 * Holds two Date timestamps and an Integer bannerId, each with a plain getter and setter.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsBanner {

	private Date gmtModified;
	private Date gmtCreate;
	private Integer bannerId;

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Returns the same Date the setter stored, so calling setTime on it changes this object too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Integer getBannerId() {
		return bannerId;
	}

	public void setBannerId(Integer bannerId) {
		this.bannerId = bannerId;
	}
}
