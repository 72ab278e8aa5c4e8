/*
 * Carries a WlPessrulConf record plus two Date timestamps, each with a plain getter and setter.
 */
package com.talvibex.laser.service.logistics.domain;

import java.io.Serializable;
import java.util.Date;

/** A WlPessrulConf as a query answers it. */
public class WlPessrulConfReDomain extends WlPessrulConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;

	/**
	 * Gives back the very Date instance that was set, not a copy.
	 */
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
