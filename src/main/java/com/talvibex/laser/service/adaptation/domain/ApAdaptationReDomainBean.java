/*
 * Adds the creation time, change time and state to the inherited adapter properties; none of the
 * three extras has a @ColumnName label.
 */
package com.talvibex.laser.service.adaptation.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * ApAdaptationDomainBean as returned by queries (ap.adaptation.queryAdaptationByCode): adds the audit fields.
 */
public class ApAdaptationReDomainBean extends ApAdaptationDomainBean implements Serializable {

	private static final long serialVersionUID = 7318464905215838212L;

	private Date gmtCreate;

	private Date gmtModified;

	/**
	 * An Integer, so it is null when not set; ApAdaptation notes 1 as published to the cache.
	 */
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
