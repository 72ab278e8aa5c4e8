/*
 * Describes one operation record with codes, names, a type, a data payload and an amount, held in
 * private fields behind getter and setter pairs that only store and return values. No property has
 * a default, so each reads null until it is set. Dates move by reference, and the payload is kept
 * as an opaque String that is not parsed or validated.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsOp {
	private String channelCode;
	private String channelName;
	/**
	 * This is a boxed Integer, so a null state is possible. Use equals for comparisons.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String tenantCode;
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsOpCode;
	/**
	 * The payload is an unparsed String: whatever format it uses is read and written by callers,
	 * not checked here.
	 */
	private String upointsOpData;
	/**
	 * upointsOpDatatype and upointsOpDatetype are two different fields one letter apart, each with
	 * its own getter and setter, so check which one a call site uses.
	 */
	private String upointsOpDatatype;
	private String upointsOpDatetype;
	private Integer upointsOpId;
	private String upointsOpName;
	/**
	 * This is an exact decimal amount. BigDecimal equals treats 1.0 and 1.00 as different, while
	 * compareTo treats them as equal.
	 */
	private BigDecimal upointsOpNum;
	private String upointsOpType;
	private String upointsType;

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

	/**
	 * Returns the stored Date itself, not a copy.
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

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsOpCode() {
		return upointsOpCode;
	}

	public void setUpointsOpCode(String upointsOpCode) {
		this.upointsOpCode = upointsOpCode;
	}

	public String getUpointsOpData() {
		return upointsOpData;
	}

	public void setUpointsOpData(String upointsOpData) {
		this.upointsOpData = upointsOpData;
	}

	public String getUpointsOpDatatype() {
		return upointsOpDatatype;
	}

	public void setUpointsOpDatatype(String upointsOpDatatype) {
		this.upointsOpDatatype = upointsOpDatatype;
	}

	/**
	 * Reads the Datetype field, not Datatype.
	 */
	public String getUpointsOpDatetype() {
		return upointsOpDatetype;
	}

	public void setUpointsOpDatetype(String upointsOpDatetype) {
		this.upointsOpDatetype = upointsOpDatetype;
	}

	public Integer getUpointsOpId() {
		return upointsOpId;
	}

	public void setUpointsOpId(Integer upointsOpId) {
		this.upointsOpId = upointsOpId;
	}

	public String getUpointsOpName() {
		return upointsOpName;
	}

	public void setUpointsOpName(String upointsOpName) {
		this.upointsOpName = upointsOpName;
	}

	public BigDecimal getUpointsOpNum() {
		return upointsOpNum;
	}

	/**
	 * Stores the given BigDecimal, null included, without rounding or changing its scale.
	 */
	public void setUpointsOpNum(BigDecimal upointsOpNum) {
		this.upointsOpNum = upointsOpNum;
	}

	public String getUpointsOpType() {
		return upointsOpType;
	}

	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
	}

	public String getUpointsType() {
		return upointsType;
	}

	/**
	 * Like every setter here, it assigns the field and has no other effect.
	 */
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
