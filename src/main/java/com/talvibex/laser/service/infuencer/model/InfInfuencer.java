/*
 * Mutable holder of nineteen properties, each with a plain getter and setter and no other
 * behavior. Only the implicit constructor exists, so every field starts null, the Integer and Date
 * ones included. Setters store whatever they receive. Nothing ties infuencerStart to infuencerEnd,
 * so a caller can store an end that comes before the start and the bean keeps both unchanged.
 * Without equals or hashCode, instances compare by identity only.
 */
package com.talvibex.laser.service.infuencer.model;

import java.util.Date;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class InfInfuencer {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String infuencerCode;
	private String infuencerEcode;
	private Date infuencerEnd;
	/**
	 * Integer, so an unset id reads as null rather than 0, and auto-unboxing it throws
	 * NullPointerException.
	 */
	private Integer infuencerId;
	private String infuencerInfname;
	private String infuencerName;
	/**
	 * Also an Integer, so null, 0 and any other number are three distinct states a caller can see.
	 */
	private Integer infuencerShow;
	private Date infuencerStart;
	private String infuencerUrl;
	private String infuencerUrl1;
	private String memberMcode;
	private String memberMname;
	private String memo;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getInfuencerCode() {
		return infuencerCode;
	}

	public void setInfuencerCode(String infuencerCode) {
		this.infuencerCode = infuencerCode;
	}

	public String getInfuencerEcode() {
		return infuencerEcode;
	}

	public void setInfuencerEcode(String infuencerEcode) {
		this.infuencerEcode = infuencerEcode;
	}

	/**
	 * Returns the stored Date object itself, so changing it through this reference alters the
	 * bean's end value.
	 */
	public Date getInfuencerEnd() {
		return infuencerEnd;
	}

	public void setInfuencerEnd(Date infuencerEnd) {
		this.infuencerEnd = infuencerEnd;
	}

	public Integer getInfuencerId() {
		return infuencerId;
	}

	public void setInfuencerId(Integer infuencerId) {
		this.infuencerId = infuencerId;
	}

	public String getInfuencerInfname() {
		return infuencerInfname;
	}

	public void setInfuencerInfname(String infuencerInfname) {
		this.infuencerInfname = infuencerInfname;
	}

	public String getInfuencerName() {
		return infuencerName;
	}

	public void setInfuencerName(String infuencerName) {
		this.infuencerName = infuencerName;
	}

	public Integer getInfuencerShow() {
		return infuencerShow;
	}

	public void setInfuencerShow(Integer infuencerShow) {
		this.infuencerShow = infuencerShow;
	}

	public Date getInfuencerStart() {
		return infuencerStart;
	}

	public void setInfuencerStart(Date infuencerStart) {
		this.infuencerStart = infuencerStart;
	}

	public String getInfuencerUrl() {
		return infuencerUrl;
	}

	public void setInfuencerUrl(String infuencerUrl) {
		this.infuencerUrl = infuencerUrl;
	}

	public String getInfuencerUrl1() {
		return infuencerUrl1;
	}

	public void setInfuencerUrl1(String infuencerUrl1) {
		this.infuencerUrl1 = infuencerUrl1;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
