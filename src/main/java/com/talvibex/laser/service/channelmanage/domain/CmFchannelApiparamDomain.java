/*
 * Holds 13 properties behind getters and setters that store and return values unchanged, with no
 * checks. Each instance names an fchannelCode and a channelApiCode, the same pair that
 * CmFchannelApiDomain and CmFchannelApiresDomain carry, plus its own code, type, key, Mcon and
 * Mname Strings.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelApiparamDomain: the properties its callers get and set.
 */
public class CmFchannelApiparamDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable across compatible changes; all 13 fields are
	 * Serializable JDK types.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, null until set.
	 */
	private Integer fchannelApiparamId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelApiparamCode;
	private String fchannelCode;
	private String channelApiCode;
	/**
	 * A free String; no list of allowed values is enforced here.
	 */
	private String fchannelApiparamType;
	private String tenantCode;
	// how the outside channels (247/248 ChannelBaseService) map the parameter
	private String fchannelApiparamKey;
	/**
	 * Stored as given; this bean neither parses nor checks fchannelApiparamMcon or
	 * fchannelApiparamMname.
	 */
	private String fchannelApiparamMcon;
	private String fchannelApiparamMname;
	private String memo;

	public Integer getFchannelApiparamId() {
		return fchannelApiparamId;
	}

	public void setFchannelApiparamId(Integer fchannelApiparamId) {
		this.fchannelApiparamId = fchannelApiparamId;
	}

	/**
	 * May return null, and no range is enforced on the stored number.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating it changes this bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference, so the caller's later changes to it show up here.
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

	public String getFchannelApiparamCode() {
		return fchannelApiparamCode;
	}

	public void setFchannelApiparamCode(String fchannelApiparamCode) {
		this.fchannelApiparamCode = fchannelApiparamCode;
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

	public String getFchannelApiparamType() {
		return fchannelApiparamType;
	}

	public void setFchannelApiparamType(String fchannelApiparamType) {
		this.fchannelApiparamType = fchannelApiparamType;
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

	/**
	 * Returns whatever was last set, or null on a new bean.
	 */
	public String getFchannelApiparamKey() {
		return fchannelApiparamKey;
	}

	public void setFchannelApiparamKey(String fchannelApiparamKey) {
		this.fchannelApiparamKey = fchannelApiparamKey;
	}

	public String getFchannelApiparamMcon() {
		return fchannelApiparamMcon;
	}

	public void setFchannelApiparamMcon(String fchannelApiparamMcon) {
		this.fchannelApiparamMcon = fchannelApiparamMcon;
	}

	public String getFchannelApiparamMname() {
		return fchannelApiparamMname;
	}

	public void setFchannelApiparamMname(String fchannelApiparamMname) {
		this.fchannelApiparamMname = fchannelApiparamMname;
	}
}
