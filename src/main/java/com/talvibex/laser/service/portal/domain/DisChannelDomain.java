/*
 * Holds a channel's code and name together with the tenant code, member code and name, a goods
 * class, a tginfo code and a memberCcode, all as strings in a serializable bean. Each accessor
 * reads or writes one field without checks, so any string or null is kept.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class DisChannelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String channelName;
	private String tenantCode;
	/**
	 * memberCode and memberCcode are separate fields, and setting one never changes the other, so
	 * callers have to fill each one they rely on.
	 */
	private String memberCode;
	private String memberName;
	private String goodsClass;
	private String tginfoCode;
	private String memberCcode;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
}
