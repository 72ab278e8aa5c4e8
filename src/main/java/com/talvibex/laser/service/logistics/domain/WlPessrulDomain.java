/*
 * Holds one WlPessrul record as sixteen fields on BaseDomain, each behind a plain getter and
 * setter with no validation. Its layout matches WlFreightTemDomain field for field, with pessrul
 * in place of freightTem in the first five names, so the shared channel, member, goodsClass,
 * appmanageIcode, tenantCode, dataState and memo fields copy across by name.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlPessrul. */
public class WlPessrulDomain extends BaseDomain implements Serializable {

	/**
	 * 1, fixed, so older serialized copies read back after fields change, with absent fields null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer pessrulId;
	/**
	 * Same name and String type as pessrulCode in WlPessrulConfDomain, so the value carries across
	 * unchanged.
	 */
	private String pessrulCode;
	private String pessrulName;
	private String pessrulType;
	private String pessrulRemark;
	/**
	 * channelCode and channelName stay independent; setting one never fills the other.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * memberCode, memberName, memberMcode and memberMname are four independent Strings; setting a
	 * code never fills its name.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * Null until set, since it is a boxed Integer.
	 */
	public Integer getPessrulId() {
		return pessrulId;
	}

	public void setPessrulId(Integer pessrulId) {
		this.pessrulId = pessrulId;
	}

	public String getPessrulCode() {
		return pessrulCode;
	}

	public void setPessrulCode(String pessrulCode) {
		this.pessrulCode = pessrulCode;
	}

	public String getPessrulName() {
		return pessrulName;
	}

	public void setPessrulName(String pessrulName) {
		this.pessrulName = pessrulName;
	}

	public String getPessrulType() {
		return pessrulType;
	}

	public void setPessrulType(String pessrulType) {
		this.pessrulType = pessrulType;
	}

	public String getPessrulRemark() {
		return pessrulRemark;
	}

	public void setPessrulRemark(String pessrulRemark) {
		this.pessrulRemark = pessrulRemark;
	}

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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer, null included, is stored without a range check.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
