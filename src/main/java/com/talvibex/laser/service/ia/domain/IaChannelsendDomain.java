/*
 * Holds the tenant, numeric id, channelsendCode, state and create and modified times that the
 * IaChannelsend row class also carries, as a serializable bean. Each accessor reads or writes its
 * field directly. IaChannelsendReDomain extends it without adding members.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendDomain extends BaseDomain implements Serializable {
	/**
	 * Held at 1, so adding or removing fields does not by itself change the serialized class
	 * identity.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Integer rather than int, so a bean built before the id is known carries null here.
	 */
	private Integer channelsendId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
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

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}
}
