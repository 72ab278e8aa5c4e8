/*
 * Holds the input values for a distribution channel on top of BaseDomain: channel identity and
 * classification strings, a proappCode and a tginfoCode, and member codes and names in three
 * pairs. Apart from the Integer channelId, every field is a String. All are nullable and stored
 * exactly as passed.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 分销渠道（入参）
 */
public class DisChannelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 1869589331157519592L;

	/**
	 * Boxed Integer, so an unset id stays null and can be told apart from 0.
	 */
	private Integer channelId;
	private String channelCode;
	private String channelName;
	private String channelType;
	/**
	 * channelSort is a String, so if it is ever compared as text, "10" orders before "9".
	 */
	private String channelSort;
	private String proappCode;
	private String tginfoCode;
	/**
	 * Three code and name pairs follow: memberCode with memberName, memberMcode with memberMname,
	 * and memberCcode with memberCname. Nothing here keeps a name in step with its code.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String memberCcode;
	private String memberCname;
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
