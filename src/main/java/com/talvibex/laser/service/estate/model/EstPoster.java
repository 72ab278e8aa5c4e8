/*
 * Holds one poster record as a mutable, serializable JavaBean. It keeps a title, two URL strings,
 * area and province names, and the usual project, tenant, timestamp, memo and state fields. Each
 * private field has a getter and a setter that pass the value through with no parsing or
 * validation. Every property stays null until set.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstPosterDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstPoster: row of the estate service's table (properties of EstPosterDomain plus the row's own dates, memo and state).
 */
public class EstPoster implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts streams written before fields changed. Missing
	 * fields read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer posterId;
	private String posterCode;
	private String posterTitle;
	/**
	 * posterBckurl and posterRurl are kept as plain Strings. They are never parsed as URLs, so
	 * malformed or relative text is stored as given.
	 */
	private String posterBckurl;
	private String posterRurl;
	private String areaName;
	/**
	 * The accessors use the same spelling, so JavaBeans introspection derives the property name
	 * provincName from getProvincName. Renaming the field or its accessors changes that property
	 * name.
	 */
	private String provincName;
	/**
	 * projectCode is a plain String. Nothing here checks that it matches any project.
	 */
	private String projectCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPosterId() {
		return posterId;
	}

	public void setPosterId(Integer posterId) {
		this.posterId = posterId;
	}

	public String getPosterCode() {
		return posterCode;
	}

	public void setPosterCode(String posterCode) {
		this.posterCode = posterCode;
	}

	public String getPosterTitle() {
		return posterTitle;
	}

	public void setPosterTitle(String posterTitle) {
		this.posterTitle = posterTitle;
	}

	public String getPosterBckurl() {
		return posterBckurl;
	}

	public void setPosterBckurl(String posterBckurl) {
		this.posterBckurl = posterBckurl;
	}

	public String getPosterRurl() {
		return posterRurl;
	}

	public void setPosterRurl(String posterRurl) {
		this.posterRurl = posterRurl;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Stores any Integer, null included. This class gives no meaning to particular dataState
	 * values.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
