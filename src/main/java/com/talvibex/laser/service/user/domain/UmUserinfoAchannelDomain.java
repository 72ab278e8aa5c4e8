package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoAchannelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String memberMcode;
	private String qualityCode;
	private String qualityQtypeCode;
	private String tenantCode;
	private String userinfoAchannelCode;
	private Integer userinfoAchannelId;
	private Integer userinfoBtate;
	private String userinfoCode;
	private String userinfoCompname;
	private Integer userinfoOtate;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoAchannelCode() {
		return userinfoAchannelCode;
	}

	public void setUserinfoAchannelCode(String userinfoAchannelCode) {
		this.userinfoAchannelCode = userinfoAchannelCode;
	}

	public Integer getUserinfoAchannelId() {
		return userinfoAchannelId;
	}

	public void setUserinfoAchannelId(Integer userinfoAchannelId) {
		this.userinfoAchannelId = userinfoAchannelId;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Integer getUserinfoOtate() {
		return userinfoOtate;
	}

	public void setUserinfoOtate(Integer userinfoOtate) {
		this.userinfoOtate = userinfoOtate;
	}
}
