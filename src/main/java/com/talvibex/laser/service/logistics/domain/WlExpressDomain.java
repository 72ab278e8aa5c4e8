/*
 * Carries the values for one WlExpress record: key, code and name, an expressapiCode, phone, URL,
 * logo, a sort number and a remark. It also holds the channel and operator codes and names, goods
 * class, app code, tenant, data state and memo. Each field has a plain getter and setter with no
 * checks or defaults, so anything not set reads null.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlExpress. */
public class WlExpressDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so a record without a key reads null rather than 0.
	 */
	private Integer expressId;
	private String expressCode;
	private String expressName;
	private String expressapiCode;
	private String expressPhone;
	private String expressUrl;
	private String expressLogo;
	/**
	 * Integer rather than int: a null sort value stays null, and unboxing it for a comparison
	 * without a check throws NullPointerException.
	 */
	private Integer expressSort;
	private String expressRemark;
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

	public Integer getExpressId() {
		return expressId;
	}

	public void setExpressId(Integer expressId) {
		this.expressId = expressId;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressapiCode() {
		return expressapiCode;
	}

	/**
	 * The expressapiCode is kept separately from expressCode; neither setter touches the other.
	 */
	public void setExpressapiCode(String expressapiCode) {
		this.expressapiCode = expressapiCode;
	}

	public String getExpressPhone() {
		return expressPhone;
	}

	/**
	 * Stores the phone text as given, with no format or length check.
	 */
	public void setExpressPhone(String expressPhone) {
		this.expressPhone = expressPhone;
	}

	public String getExpressUrl() {
		return expressUrl;
	}

	/**
	 * Keeps the URL text as passed; it is not parsed or checked for a scheme.
	 */
	public void setExpressUrl(String expressUrl) {
		this.expressUrl = expressUrl;
	}

	public String getExpressLogo() {
		return expressLogo;
	}

	/**
	 * Stores the logo string unchanged; this class does not check what form it takes.
	 */
	public void setExpressLogo(String expressLogo) {
		this.expressLogo = expressLogo;
	}

	public Integer getExpressSort() {
		return expressSort;
	}

	public void setExpressSort(Integer expressSort) {
		this.expressSort = expressSort;
	}

	public String getExpressRemark() {
		return expressRemark;
	}

	public void setExpressRemark(String expressRemark) {
		this.expressRemark = expressRemark;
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

	/**
	 * Tenant code is stored as given; nothing here ties it to channelCode or memberCode.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts null or any Integer; no set of allowed states is enforced.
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
