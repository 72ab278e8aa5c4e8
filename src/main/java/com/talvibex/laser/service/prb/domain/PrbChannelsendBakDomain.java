/*
 * Holds one channel send backup record as eight mutable properties behind plain accessor pairs
 * that neither validate nor copy. Every field starts null, and PrbChannelsendBakReDomain extends
 * the class without adding fields.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PrbChannelsendBakDomain: the properties its callers get and set.
 */
public class PrbChannelsendBakDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this value when reading, so a stream written with a different
	 * value fails to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelsendBakId;
	private String channelsendBakCode;
	/**
	 * Has the same name and type as channelsendCode in PrbChannelsendDomain. This class keeps that
	 * code and its own bak code as two separate strings.
	 */
	private String channelsendCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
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
		// Keeps the given Date reference rather than a copy.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
