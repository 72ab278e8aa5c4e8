/*
 * Holds one general statistic record as it moves between service calls: an Integer id, a code, a
 * tenant code, a data state, and create and modify times. All of these are set and read through
 * plain accessors with no checks, so any of them may be null.
 */
package com.talvibex.laser.service.dm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the statistics (dm) service; the properties its callers get and set.
 */
public class DmGeneralStatDomain extends BaseDomain {
	/**
	 * Kept as Integer, not int, so an unset state reads back as null rather than zero.
	 */
	private Integer dataState;
	private String generalstatcode;
	private Integer generalstatid;
	/**
	 * The setters store the given Date object itself, so changing that Date afterwards changes
	 * this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantcode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGeneralstatcode() {
		return generalstatcode;
	}

	public void setGeneralstatcode(String generalstatcode) {
		this.generalstatcode = generalstatcode;
	}

	public Integer getGeneralstatid() {
		return generalstatid;
	}

	public void setGeneralstatid(Integer generalstatid) {
		this.generalstatid = generalstatid;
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

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}
}
