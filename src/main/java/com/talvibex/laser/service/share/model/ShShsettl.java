/*
 * Holds twenty-seven properties through plain get/set pairs: four BigDecimals, four Integers, two
 * Dates and seventeen strings. Fields with numbered suffixes, such as shsettlRate, shsettlRate1
 * and shsettlRate2, are separate values. No method reads one field to fill or check another, so
 * each reads back exactly what was last set, or null.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettl {
	private String channelCode;
	private String channelName;
	private Integer dataState;
	/**
	 * Returned without copying, so calling setTime on the Date from getGmtCreate changes this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String shsettlCode;
	/**
	 * shsettlStart and shsettlEnd are Strings; nothing here parses them or orders one against the
	 * other.
	 */
	private String shsettlEnd;
	private Integer shsettlId;
	private String shsettlName;
	/**
	 * BigDecimal equals compares scale as well as value, so 0.1 is not equal to 0.10 under equals,
	 * though compareTo returns 0. The same holds for shsettlRate1, shsettlRate2 and
	 * shsettlTaxrate.
	 */
	private BigDecimal shsettlRate;
	private BigDecimal shsettlRate1;
	private BigDecimal shsettlRate2;
	private String shsettlRtype;
	private String shsettlShtype;
	/**
	 * An Integer, so null until set. A comparator that unboxes it throws NullPointerException on
	 * any record where it was never set.
	 */
	private Integer shsettlSort;
	private String shsettlStart;
	private String shsettlStype;
	/**
	 * An Integer kept beside the String shsettlStype; the two are stored separately and neither
	 * setter touches the other.
	 */
	private Integer shsettlSvalue;
	private String shsettlTarget;
	private BigDecimal shsettlTaxrate;
	private String shsettlType;
	/**
	 * Stored as plain text; the class neither parses nor validates it, and the same holds for
	 * shsettlUrl1 and shsettlUrl2.
	 */
	private String shsettlUrl;
	private String shsettlUrl1;
	private String shsettlUrl2;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlEnd() {
		return shsettlEnd;
	}

	public void setShsettlEnd(String shsettlEnd) {
		this.shsettlEnd = shsettlEnd;
	}

	public Integer getShsettlId() {
		return shsettlId;
	}

	public void setShsettlId(Integer shsettlId) {
		this.shsettlId = shsettlId;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}

	/**
	 * Stores the reference as given and accepts null. BigDecimal is immutable, so the caller
	 * cannot change the stored rate afterwards.
	 */
	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}

	public BigDecimal getShsettlRate1() {
		return shsettlRate1;
	}

	public void setShsettlRate1(BigDecimal shsettlRate1) {
		this.shsettlRate1 = shsettlRate1;
	}

	public BigDecimal getShsettlRate2() {
		return shsettlRate2;
	}

	public void setShsettlRate2(BigDecimal shsettlRate2) {
		this.shsettlRate2 = shsettlRate2;
	}

	public String getShsettlRtype() {
		return shsettlRtype;
	}

	public void setShsettlRtype(String shsettlRtype) {
		this.shsettlRtype = shsettlRtype;
	}

	public String getShsettlShtype() {
		return shsettlShtype;
	}

	public void setShsettlShtype(String shsettlShtype) {
		this.shsettlShtype = shsettlShtype;
	}

	public Integer getShsettlSort() {
		return shsettlSort;
	}

	public void setShsettlSort(Integer shsettlSort) {
		this.shsettlSort = shsettlSort;
	}

	public String getShsettlStart() {
		return shsettlStart;
	}

	public void setShsettlStart(String shsettlStart) {
		this.shsettlStart = shsettlStart;
	}

	public String getShsettlStype() {
		return shsettlStype;
	}

	public void setShsettlStype(String shsettlStype) {
		this.shsettlStype = shsettlStype;
	}

	public Integer getShsettlSvalue() {
		return shsettlSvalue;
	}

	public void setShsettlSvalue(Integer shsettlSvalue) {
		this.shsettlSvalue = shsettlSvalue;
	}

	public String getShsettlTarget() {
		return shsettlTarget;
	}

	public void setShsettlTarget(String shsettlTarget) {
		this.shsettlTarget = shsettlTarget;
	}

	public BigDecimal getShsettlTaxrate() {
		return shsettlTaxrate;
	}

	/**
	 * Any BigDecimal is accepted, including negative values, values above one and null; no range
	 * check is made.
	 */
	public void setShsettlTaxrate(BigDecimal shsettlTaxrate) {
		this.shsettlTaxrate = shsettlTaxrate;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getShsettlUrl() {
		return shsettlUrl;
	}

	public void setShsettlUrl(String shsettlUrl) {
		this.shsettlUrl = shsettlUrl;
	}

	public String getShsettlUrl1() {
		return shsettlUrl1;
	}

	public void setShsettlUrl1(String shsettlUrl1) {
		this.shsettlUrl1 = shsettlUrl1;
	}

	public String getShsettlUrl2() {
		return shsettlUrl2;
	}

	public void setShsettlUrl2(String shsettlUrl2) {
		this.shsettlUrl2 = shsettlUrl2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
