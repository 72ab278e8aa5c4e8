/*
 * Holds one DisChannelsendBak record as mutable properties; its channelCode, channelsendCode,
 * channelsendDir, channelsendTxt and channelsendType fields have the same names and types as in
 * DisChannelsend, alongside its own channelsendBakCode and channelsendBakId. Getters return fields
 * and setters assign them with no checks, and nothing here copies values over from a
 * DisChannelsend instance.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelsendBak {
	private String channelCode;
	private String channelsendBakCode;
	/**
	 * Boxed id, so an unset value reads as null, not zero.
	 */
	private Integer channelsendBakId;
	/**
	 * Set independently of channelsendBakCode; the bean neither requires nor compares the two.
	 */
	private String channelsendCode;
	private String channelsendDir;
	private String channelsendTxt;
	private String channelsendType;
	private Integer dataState;
	/**
	 * Timestamps are held by reference rather than copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	/**
	 * Stores the text unchanged, null included.
	 */
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer or null is stored; no range applies.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
