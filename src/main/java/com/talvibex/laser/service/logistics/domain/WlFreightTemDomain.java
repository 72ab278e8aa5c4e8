/*
 * Holds one WlFreightTem record as sixteen fields on BaseDomain, each behind a getter and setter
 * that do no checking. The code fields, such as freightTemCode, channelCode and memberCode, are
 * plain Strings, and several come in code and name pairs that this class never keeps in step, so
 * setting one leaves its partner unchanged.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlFreightTem. */
public class WlFreightTemDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so a serialized copy made before a field change still reads back, absent fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer freightTemId;
	/**
	 * Same name and type as freightTemCode in the Expdis, Expgoods and Exptag domains, so a value
	 * can be copied across as is.
	 */
	private String freightTemCode;
	private String freightTemName;
	private String freightTemType;
	private String freightTemRemark;
	/**
	 * channelCode and channelName, and likewise memberCode/memberName and memberMcode/memberMname,
	 * are independent fields; nothing here derives one from the other.
	 */
	private String channelCode;
	private String channelName;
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
	 * Returns null until set; the field has no default.
	 */
	public Integer getFreightTemId() {
		return freightTemId;
	}

	public void setFreightTemId(Integer freightTemId) {
		this.freightTemId = freightTemId;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}

	public String getFreightTemType() {
		return freightTemType;
	}

	public void setFreightTemType(String freightTemType) {
		this.freightTemType = freightTemType;
	}

	public String getFreightTemRemark() {
		return freightTemRemark;
	}

	public void setFreightTemRemark(String freightTemRemark) {
		this.freightTemRemark = freightTemRemark;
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

	/**
	 * Returns the Integer as stored, possibly null, so unbox only after a null check.
	 */
	public Integer getDataState() {
		return dataState;
	}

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
