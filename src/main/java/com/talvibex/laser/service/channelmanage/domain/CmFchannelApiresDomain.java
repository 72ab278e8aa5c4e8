/*
 * Holds ten properties behind getters and setters that store and return values unchanged, with no
 * checks. Its fchannelCode and channelApiCode match the like-named fields of CmFchannelApiDomain
 * and CmFchannelApiparamDomain.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelApiresDomain: the properties its callers get and set.
 */
public class CmFchannelApiresDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, null until set, so unboxing it earlier throws NullPointerException.
	 */
	private Integer fchannelApiresId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelApiresCode;
	private String fchannelCode;
	private String channelApiCode;
	/**
	 * A single String stored as given; nothing here parses or checks its content.
	 */
	private String fchannelApiresInre;
	/**
	 * Same name and String type as tenantCode in BankRequest and the other domain beans here.
	 */
	private String tenantCode;
	private String memo;

	public Integer getFchannelApiresId() {
		return fchannelApiresId;
	}

	public void setFchannelApiresId(Integer fchannelApiresId) {
		this.fchannelApiresId = fchannelApiresId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating it changes the bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference as is.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getFchannelApiresCode() {
		return fchannelApiresCode;
	}

	public void setFchannelApiresCode(String fchannelApiresCode) {
		this.fchannelApiresCode = fchannelApiresCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getFchannelApiresInre() {
		return fchannelApiresInre;
	}

	public void setFchannelApiresInre(String fchannelApiresInre) {
		this.fchannelApiresInre = fchannelApiresInre;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
