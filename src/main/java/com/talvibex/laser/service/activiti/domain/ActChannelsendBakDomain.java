/*
 * Request bean for a backup channel send record: an id and backup code, plus tenant, send code,
 * three op codes, type, dir, text, channel, member and op remark. Every field is a plain nullable
 * property with no checks or defaults, so callers must set whatever a later step needs. It extends
 * BaseDomain and is Serializable so it can pass between layers.
 */
package com.talvibex.laser.service.activiti.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 渠道信息推送(备份)的请求 bean（api 参数）。
 */
public class ActChannelsendBakDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unset id stays null rather than 0.
	 */
	private Integer channelsendBakId;
	private String channelsendBakCode;
	private String tenantCode;
	/**
	 * A separate field from channelsendBakCode; setting one never changes the other.
	 */
	private String channelsendCode;
	private String channelsendOpcode;
	private String channelsendType;
	private String channelsendDir;
	/**
	 * Stored as a String exactly as given; no length limit is checked here, so long text passes
	 * through untouched.
	 */
	private String channelsendTxt;
	private String channelCode;
	private String memberCode;
	/**
	 * channelsendOpcode, channelsendOpcode1 and channelsendOpcode2 are three separate fields, and
	 * each setter writes only its own.
	 */
	private String channelsendOpcode1;
	private String channelsendOpcode2;
	private String channelsendOpremark;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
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

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelsendOpcode1() {
		return channelsendOpcode1;
	}

	public void setChannelsendOpcode1(String channelsendOpcode1) {
		this.channelsendOpcode1 = channelsendOpcode1;
	}

	public String getChannelsendOpcode2() {
		return channelsendOpcode2;
	}

	public void setChannelsendOpcode2(String channelsendOpcode2) {
		this.channelsendOpcode2 = channelsendOpcode2;
	}

	public String getChannelsendOpremark() {
		return channelsendOpremark;
	}

	public void setChannelsendOpremark(String channelsendOpremark) {
		this.channelsendOpremark = channelsendOpremark;
	}

}
