/*
 * Extends CmsConttitleDomain with a list of CmsContlistReDomain entries plus its own dataState and
 * create and modified Dates.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CmsConttitleReDomain extends CmsConttitleDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CmsContlistReDomain> cmsContlistReDomainList;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	/**
	 * Returns the stored list itself, null until set; changing that list changes this object,
	 * since no copy is made.
	 */
	public List<CmsContlistReDomain> getCmsContlistReDomainList() {
		return cmsContlistReDomainList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setCmsContlistReDomainList(List<CmsContlistReDomain> cmsContlistReDomainList) {
		this.cmsContlistReDomainList = cmsContlistReDomainList;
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
