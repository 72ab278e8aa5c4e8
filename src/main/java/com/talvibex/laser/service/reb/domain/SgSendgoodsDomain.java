/*
 * Holds a shipment header with its goods lines as SgSendgoodsGoodsDomain objects;
 * SgSendgoodsReDomain extends it with amounts, dates and bill codes.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class SgSendgoodsDomain extends BaseDomain {
	private String channelCode;
	private String memberBcode;
	private String sendgoodsCode;
	/**
	 * Null until set; the setter keeps the caller's list itself and the getter returns it, so
	 * adding to that list later changes this object's lines, and callers should handle null before
	 * iterating.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
