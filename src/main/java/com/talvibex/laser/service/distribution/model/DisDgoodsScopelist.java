/*
 * Holds one record as private fields, each with a getter and setter that only read or assign it.
 * Instances of this type are the elements of the list held by DisDgoods, but the class keeps no
 * reference back to a DisDgoods; the dgoodsCode string is the shared property, and nothing here
 * checks that it matches the owner's code. Every field starts null, and no equals or hashCode is
 * defined, so collections compare instances by identity.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsScopelist {
	private String channelCode;
	private String channelName;
	private Integer dataState;
	private String dgoodsCode;
	private String dgoodsScopelistCode;
	private String dgoodsScopelistDes;
	private Integer dgoodsScopelistId;
	/**
	 * The one decimal field in the class, kept as BigDecimal so values such as 0.1 stay exact
	 * instead of being rounded as a double would be; it is null until set and no bound is enforced
	 * here.
	 */
	private BigDecimal dgoodsScopelistMax;
	/**
	 * A separate Integer from dataState; the class sets neither from the other.
	 */
	private Integer dgoodsScopelistState;
	private String dgoodsScopelistTerm;
	private String dgoodsScopelistType;
	/**
	 * This and the three value fields after it are independent Strings; none is filled or checked
	 * from another, so setting one leaves the rest as they were.
	 */
	private String dgoodsScopelistValue;
	private String dgoodsScopelistValuen;
	private String dgoodsScopelistValuename;
	private String dgoodsScopelistValueno;
	private Date gmtCreate;
	private Date gmtModified;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getDgoodsScopelistCode() {
		return dgoodsScopelistCode;
	}

	public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
		this.dgoodsScopelistCode = dgoodsScopelistCode;
	}

	public String getDgoodsScopelistDes() {
		return dgoodsScopelistDes;
	}

	public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
		this.dgoodsScopelistDes = dgoodsScopelistDes;
	}

	public Integer getDgoodsScopelistId() {
		return dgoodsScopelistId;
	}

	public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
		this.dgoodsScopelistId = dgoodsScopelistId;
	}

	/**
	 * Returns the same BigDecimal object that was stored; BigDecimal is immutable, so sharing it
	 * cannot change this bean's value, unlike the Date fields.
	 */
	public BigDecimal getDgoodsScopelistMax() {
		return dgoodsScopelistMax;
	}

	/**
	 * Accepts any BigDecimal, including negative values and null; later comparisons should use
	 * compareTo, since BigDecimal.equals also compares scale, so 1.0 and 1.00 differ under equals.
	 */
	public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax) {
		this.dgoodsScopelistMax = dgoodsScopelistMax;
	}

	public Integer getDgoodsScopelistState() {
		return dgoodsScopelistState;
	}

	public void setDgoodsScopelistState(Integer dgoodsScopelistState) {
		this.dgoodsScopelistState = dgoodsScopelistState;
	}

	public String getDgoodsScopelistTerm() {
		return dgoodsScopelistTerm;
	}

	public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
		this.dgoodsScopelistTerm = dgoodsScopelistTerm;
	}

	public String getDgoodsScopelistType() {
		return dgoodsScopelistType;
	}

	public void setDgoodsScopelistType(String dgoodsScopelistType) {
		this.dgoodsScopelistType = dgoodsScopelistType;
	}

	public String getDgoodsScopelistValue() {
		return dgoodsScopelistValue;
	}

	public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
		this.dgoodsScopelistValue = dgoodsScopelistValue;
	}

	public String getDgoodsScopelistValuen() {
		return dgoodsScopelistValuen;
	}

	public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
		this.dgoodsScopelistValuen = dgoodsScopelistValuen;
	}

	public String getDgoodsScopelistValuename() {
		return dgoodsScopelistValuename;
	}

	public void setDgoodsScopelistValuename(String dgoodsScopelistValuename) {
		this.dgoodsScopelistValuename = dgoodsScopelistValuename;
	}

	public String getDgoodsScopelistValueno() {
		return dgoodsScopelistValueno;
	}

	public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
		this.dgoodsScopelistValueno = dgoodsScopelistValueno;
	}

	/**
	 * Returns the stored Date itself, so changes made to it show in this bean.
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
