/*
 * Plain data holder for one rs_user_skuno row, with each property stored and returned unchanged by
 * its getter and setter. It pairs goodsNo and skuNo with userGoodsNo and userSkuNo. Alongside
 * these it holds memberCode, memberBcode and memberMcode with their names, and a channel code and
 * name. Nothing links the pairs: each field is set on its own and may be null.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_user_skuno; properties are its columns.
 */
public class RsUserSkuno {

	/**
	 * userSkunoId is an Integer, so it is null before it is set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer userSkunoId;

	/**
	 * userSkunoCode and userSkuNo differ only in the case and spelling of their names; they are
	 * separate fields, and setting one leaves the other unchanged.
	 */
	private String userSkunoCode;

	private String memberBcode;

	private String memberBname;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	/**
	 * goodsClass is a free string; no set of allowed values is enforced here.
	 */
	private String goodsClass;

	private String memberMcode;

	private String memberMname;

	private String goodsNo;

	private String skuNo;

	/**
	 * userGoodsNo and userSkuNo are stored independently of goodsNo and skuNo, so the class does
	 * not check that a user number maps to any particular SKU number.
	 */
	private String userGoodsNo;

	private String userSkuNo;

	private String tenantCode;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	public Integer getUserSkunoId() {
		return userSkunoId;
	}

	public void setUserSkunoId(Integer userSkunoId) {
		this.userSkunoId = userSkunoId;
	}

	public String getUserSkunoCode() {
		return userSkunoCode;
	}

	public void setUserSkunoCode(String userSkunoCode) {
		this.userSkunoCode = userSkunoCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getUserGoodsNo() {
		return userGoodsNo;
	}

	public void setUserGoodsNo(String userGoodsNo) {
		this.userGoodsNo = userGoodsNo;
	}

	public String getUserSkuNo() {
		return userSkuNo;
	}

	public void setUserSkuNo(String userSkuNo) {
		this.userSkuNo = userSkuNo;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The caller's Date is kept by reference, so later changes to it alter gmtCreate; gmtModified
	 * behaves the same way.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
