/*
 * Holds a channel code and a member code and name, all null until set. It is not Serializable, and
 * its member property names differ from OrgCompany's memberMcode and memberMname.
 */
package com.talvibex.laser.service.organize.model;

/**
 * 渠道（缓存 DisChannel-channelCode 中的 JSON）：推送到用户服务时读取其会员。
 */
public class DisChannel {

	private String channelCode;
	private String memberCode;
	private String memberName;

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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

}
