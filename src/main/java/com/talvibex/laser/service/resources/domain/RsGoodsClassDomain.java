package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsClassDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsClassCode;

	private String channelCode;

	private String tenantCode;

	private String goodsClassNo;

	private Integer goodsClassId;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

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

	public String getGoodsClassNo() {
		return goodsClassNo;
	}

	public void setGoodsClassNo(String goodsClassNo) {
		this.goodsClassNo = goodsClassNo;
	}

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	private String channelName;

	private String memberCode;

	private String memberName;

	private String goodsClassOldno;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getGoodsClassOldno() {
		return goodsClassOldno;
	}

	public void setGoodsClassOldno(String goodsClassOldno) {
		this.goodsClassOldno = goodsClassOldno;
	}
}
