package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoChannelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String tenantCode;
	private Integer userinfoChannelId;
	private String userinfoChannelKey;
	private String userinfoChannelVaule;
	private String userinfoCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}

	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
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
