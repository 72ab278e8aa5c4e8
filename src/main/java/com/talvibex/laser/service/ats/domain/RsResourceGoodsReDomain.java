/*
 * Carries a goods name together with a member code and name and two channel code-and-name pairs,
 * all as plain strings. There is no logic, and each field stays null until its setter is called.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class RsResourceGoodsReDomain extends BaseDomain {
	/**
	 * Codes and names are set one by one, and nothing keeps a code in step with its name.
	 */
	private String channelCode;
	private String channelName;
	private String goodsName;
	private String memberCode;
	private String memberName;
	/**
	 * mschannelCode and mschannelName form a second code-and-name pair beside channelCode and
	 * channelName, stored the same way.
	 */
	private String mschannelCode;
	private String mschannelName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
}
