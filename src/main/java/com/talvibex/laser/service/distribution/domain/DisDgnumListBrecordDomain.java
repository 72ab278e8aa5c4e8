/*
 * Holds one dgnumListBrecord row with a batch code, a channel, the dgnumCode it refers to, its own
 * code, id and state, and timestamps. It mirrors DisDgnumBrecordDomain field for field except for
 * the names of its own code, id and state. The two classes share no supertype besides BaseDomain,
 * so neither can be passed where the other is expected.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgnumListBrecordDomain extends BaseDomain {
	private String batchCode;
	private String channelCode;
	private Integer dataState;
	private String dgnumCode;
	private String dgnumListBrecordCode;
	private Integer dgnumListBrecordId;
	/**
	 * Independent of dataState; both are nullable Integers and neither setter touches the other.
	 */
	private Integer dgnumListBrecordState;
	/**
	 * Stored by reference, so callers that reuse a Date object after setting it also change this
	 * bean's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getDgnumListBrecordCode() {
		return dgnumListBrecordCode;
	}

	public void setDgnumListBrecordCode(String dgnumListBrecordCode) {
		this.dgnumListBrecordCode = dgnumListBrecordCode;
	}

	public Integer getDgnumListBrecordId() {
		return dgnumListBrecordId;
	}

	public void setDgnumListBrecordId(Integer dgnumListBrecordId) {
		this.dgnumListBrecordId = dgnumListBrecordId;
	}

	public Integer getDgnumListBrecordState() {
		return dgnumListBrecordState;
	}

	public void setDgnumListBrecordState(Integer dgnumListBrecordState) {
		this.dgnumListBrecordState = dgnumListBrecordState;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
