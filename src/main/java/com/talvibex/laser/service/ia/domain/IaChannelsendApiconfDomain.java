/*
 * Holds the tenant, numeric id, channelsendApiconfCode, state and create and modified times as a
 * serializable bean. Each accessor reads or writes its field directly with no checks. Its
 * properties match the IaChannelsendApiconf row class, and IaChannelsendApiconfReDomain subclasses
 * it unchanged.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendApiconfDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer channelsendApiconfId;
	/**
	 * Boxed, so an unset state stays null rather than 0, and callers that unbox it must check for
	 * null first.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendApiconfCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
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

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}
}
