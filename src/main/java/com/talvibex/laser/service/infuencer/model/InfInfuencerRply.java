/*
 * Mutable holder of eleven properties with plain getters and setters and no other logic. Every
 * field is null until set, and setters accept any value, null included. The three URL fields are
 * independent, so filling infuencerRplyUrl1 or infuencerRplyUrl2 does not require infuencerRplyUrl
 * to be set. Equality is identity-based, since equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.infuencer.model;

import java.util.Date;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class InfInfuencerRply {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String infuencerCode;
	private String infuencerRplyCode;
	private String infuencerRplyEcode;
	/**
	 * Integer, so null marks an id that has not been assigned; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer infuencerRplyId;
	private String infuencerRplyUrl;
	private String infuencerRplyUrl1;
	private String infuencerRplyUrl2;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands out the stored Date itself, so a change made through the result shows up in this bean.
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

	public String getInfuencerCode() {
		return infuencerCode;
	}

	public void setInfuencerCode(String infuencerCode) {
		this.infuencerCode = infuencerCode;
	}

	public String getInfuencerRplyCode() {
		return infuencerRplyCode;
	}

	public void setInfuencerRplyCode(String infuencerRplyCode) {
		this.infuencerRplyCode = infuencerRplyCode;
	}

	public String getInfuencerRplyEcode() {
		return infuencerRplyEcode;
	}

	public void setInfuencerRplyEcode(String infuencerRplyEcode) {
		this.infuencerRplyEcode = infuencerRplyEcode;
	}

	public Integer getInfuencerRplyId() {
		return infuencerRplyId;
	}

	public void setInfuencerRplyId(Integer infuencerRplyId) {
		this.infuencerRplyId = infuencerRplyId;
	}

	public String getInfuencerRplyUrl() {
		return infuencerRplyUrl;
	}

	public void setInfuencerRplyUrl(String infuencerRplyUrl) {
		this.infuencerRplyUrl = infuencerRplyUrl;
	}

	public String getInfuencerRplyUrl1() {
		return infuencerRplyUrl1;
	}

	public void setInfuencerRplyUrl1(String infuencerRplyUrl1) {
		this.infuencerRplyUrl1 = infuencerRplyUrl1;
	}

	public String getInfuencerRplyUrl2() {
		return infuencerRplyUrl2;
	}

	public void setInfuencerRplyUrl2(String infuencerRplyUrl2) {
		this.infuencerRplyUrl2 = infuencerRplyUrl2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
