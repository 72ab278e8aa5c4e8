/*
 * Moves one WhChannelsendlistbak record between service calls as a mutable bean extending
 * BaseDomain. It holds its Integer id, a channelsendlistCode, a tenant code, state, memo,
 * timestamps and a channelsendType string. The accessors store and return values unchanged.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The WhChannelsendlistbak fields as a service call passes them. */
public class WhChannelsendlistbakDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendlistCode;
	private String tenantCode;
	/**
	 * Unlike WhChannelsendlistDomain, this class has its own Integer id but no code field of its
	 * own apart from channelsendlistCode.
	 */
	private Integer channelsendlistbakId;
	private String memo;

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

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Declared below the methods; where a field sits in the source does not change behaviour, and
	 * this field still serializes with the rest.
	 */
	private String channelsendType;

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}
}
