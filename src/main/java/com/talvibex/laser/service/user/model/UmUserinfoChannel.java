package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoChannel {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String userinfoChannelCode;
	private String userinfoChannelKey;
	private String userinfoChannelVaule;
	private String userinfoCode;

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

	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}

	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}

	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}

	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
	}

	public String getUserinfoChannelVaule() {
		return userinfoChannelVaule;
	}

	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
