/*
 * Holds one service area entry as six plain properties, an id, a code, a tenant, a state and two
 * timestamps, each read and written through a getter and setter with no checks or defaults, so
 * unset fields stay null.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecRecruitServiceArea (table rec_recruit_service_area): the properties its callers get and set.
 */
public class RecRecruitServiceArea {

	/**
	 * Boxed, so null means no id has been given yet.
	 */
	private Integer recruitServiceAreaId;
	private Integer dataState;
	/**
	 * The setters keep the given Date object itself, so mutating it afterwards changes this bean's
	 * value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitServiceAreaCode;
	private String tenantCode;

	public Integer getRecruitServiceAreaId() {
		return recruitServiceAreaId;
	}

	public void setRecruitServiceAreaId(Integer recruitServiceAreaId) {
		this.recruitServiceAreaId = recruitServiceAreaId;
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

	public String getRecruitServiceAreaCode() {
		return recruitServiceAreaCode;
	}

	public void setRecruitServiceAreaCode(String recruitServiceAreaCode) {
		this.recruitServiceAreaCode = recruitServiceAreaCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
