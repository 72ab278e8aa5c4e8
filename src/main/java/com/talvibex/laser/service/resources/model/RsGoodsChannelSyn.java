/*
 * Holds one rs_goods_channel_syn row as a mutable bean of plain getter and setter pairs that store
 * and return references unchanged and check nothing.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_goods_channel_syn; properties are its columns.
 */
public class RsGoodsChannelSyn {
	/**
	 * Boxed, so the id is null until set rather than 0.
	 */
	private Integer synId;
	private String synCode;
	private String skuNo;
	private String skuName;
	/**
	 * classtreeNameOne, classtreeNameTwo and classtreeNameThr are three separate fields, each set
	 * and read on its own, so any one may be null while the others are not.
	 */
	private String classtreeNameOne;
	private String classtreeNameTwo;
	private String classtreeNameThr;
	/**
	 * goodsSyn1 through goodsSyn6 are six fixed, independent String slots with no array or list
	 * behind them; code that handles all of them calls each getter or setter by name, and a
	 * seventh slot would need a new field and accessor pair.
	 */
	private String goodsSyn1;
	private String goodsSyn2;
	private String goodsSyn3;
	private String goodsSyn4;
	private String goodsSyn5;
	private String goodsSyn6;
	private String channelCode;
	private String channelName;
	/**
	 * memberCode and memberName, and memberBcode and memberBname, are two separate pairs, as in
	 * RsGoodsBuy; nothing keeps a code consistent with its name.
	 */
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Boxed, so an unset state reads null.
	 */
	private Integer dataState;
	/**
	 * Dates are stored and returned by reference with no copy, so mutating a returned Date changes
	 * this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getSynId() {
		return synId;
	}

	public void setSynId(Integer synId) {
		this.synId = synId;
	}

	public String getSynCode() {
		return synCode;
	}

	public void setSynCode(String synCode) {
		this.synCode = synCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getClasstreeNameOne() {
		return classtreeNameOne;
	}

	public void setClasstreeNameOne(String classtreeNameOne) {
		this.classtreeNameOne = classtreeNameOne;
	}

	public String getClasstreeNameTwo() {
		return classtreeNameTwo;
	}

	public void setClasstreeNameTwo(String classtreeNameTwo) {
		this.classtreeNameTwo = classtreeNameTwo;
	}

	public String getClasstreeNameThr() {
		return classtreeNameThr;
	}

	public void setClasstreeNameThr(String classtreeNameThr) {
		this.classtreeNameThr = classtreeNameThr;
	}

	public String getGoodsSyn1() {
		return goodsSyn1;
	}

	public void setGoodsSyn1(String goodsSyn1) {
		this.goodsSyn1 = goodsSyn1;
	}

	public String getGoodsSyn2() {
		return goodsSyn2;
	}

	public void setGoodsSyn2(String goodsSyn2) {
		this.goodsSyn2 = goodsSyn2;
	}

	public String getGoodsSyn3() {
		return goodsSyn3;
	}

	public void setGoodsSyn3(String goodsSyn3) {
		this.goodsSyn3 = goodsSyn3;
	}

	public String getGoodsSyn4() {
		return goodsSyn4;
	}

	public void setGoodsSyn4(String goodsSyn4) {
		this.goodsSyn4 = goodsSyn4;
	}

	public String getGoodsSyn5() {
		return goodsSyn5;
	}

	public void setGoodsSyn5(String goodsSyn5) {
		this.goodsSyn5 = goodsSyn5;
	}

	public String getGoodsSyn6() {
		return goodsSyn6;
	}

	public void setGoodsSyn6(String goodsSyn6) {
		this.goodsSyn6 = goodsSyn6;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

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
