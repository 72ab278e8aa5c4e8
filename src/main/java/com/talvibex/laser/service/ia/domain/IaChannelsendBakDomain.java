/*
 * Holds the fields of an IaChannelsendBak row as a serializable bean: tenant, numeric id, its own
 * channelsendBakCode, a separate channelsendCode, state and timestamps. Accessors read and write
 * the fields directly without checks, and IaChannelsendBakReDomain extends it unchanged.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendBakDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer channelsendBakId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendBakCode;
	/**
	 * Has the same property name as the code on IaChannelsendDomain and is kept apart from
	 * channelsendBakCode, so the bean carries both values.
	 */
	private String channelsendCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a change made through the caller's reference
	 * also changes this bean.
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

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}
}
