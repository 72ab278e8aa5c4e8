/*
 * Holds one record as sixteen private fields, each with a getter and setter that only read or
 * assign it. The channelCode, dgoodsCode, memberCode, memberMcode, memberMname, memberName and
 * tenantCode properties match DisDgoods by name and type. No reference to a DisDgoods is kept, so
 * any link between the two rests on callers keeping those strings equal.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsup {
	private String channelCode;
	private Integer dataState;
	private String dgoodsCode;
	private String dgoodsupCode;
	/**
	 * Integer, so it is null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer dgoodsupId;
	/**
	 * This and the next three Peo fields are independent Strings; setting one leaves the others
	 * unchanged, and nothing checks them against each other.
	 */
	private String dgoodsupPeoname;
	private String dgoodsupPeonamen;
	private String dgoodsupPeoobject;
	private String dgoodsupPeotype;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The four member fields are set one by one and none is derived from another, so changing
	 * memberCode does not update the names.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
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

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getDgoodsupCode() {
		return dgoodsupCode;
	}

	public void setDgoodsupCode(String dgoodsupCode) {
		this.dgoodsupCode = dgoodsupCode;
	}

	public Integer getDgoodsupId() {
		return dgoodsupId;
	}

	public void setDgoodsupId(Integer dgoodsupId) {
		this.dgoodsupId = dgoodsupId;
	}

	public String getDgoodsupPeoname() {
		return dgoodsupPeoname;
	}

	public void setDgoodsupPeoname(String dgoodsupPeoname) {
		this.dgoodsupPeoname = dgoodsupPeoname;
	}

	public String getDgoodsupPeonamen() {
		return dgoodsupPeonamen;
	}

	public void setDgoodsupPeonamen(String dgoodsupPeonamen) {
		this.dgoodsupPeonamen = dgoodsupPeonamen;
	}

	public String getDgoodsupPeoobject() {
		return dgoodsupPeoobject;
	}

	public void setDgoodsupPeoobject(String dgoodsupPeoobject) {
		this.dgoodsupPeoobject = dgoodsupPeoobject;
	}

	public String getDgoodsupPeotype() {
		return dgoodsupPeotype;
	}

	public void setDgoodsupPeotype(String dgoodsupPeotype) {
		this.dgoodsupPeotype = dgoodsupPeotype;
	}

	/**
	 * Returns the stored Date itself, so callers who change it change this bean as well.
	 */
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
