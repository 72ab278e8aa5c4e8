/*
 * Extends IdIduserDomain with the creation and modification times, so with its inherited fields it
 * has every field name of IdIduser.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 初始化用户 as answered: the domain with its times.
 */
public class IdIduserReDomain extends IdIduserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Getters return the stored Date itself, so mutating the returned object changes this one.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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
