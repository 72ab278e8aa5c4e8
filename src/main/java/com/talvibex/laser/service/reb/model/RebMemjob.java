/*
 * Holds one record of codes, names, types, values, remarks and dates as plain private fields, each
 * with a getter and setter and no checks. The first seven fields are dataState, the two
 * timestamps, memberCode and tenantCode, which the channel-send beans also have, plus its own
 * memjobCode and memjobId; the rest follow. Every field starts null.
 */
package com.talvibex.laser.service.reb.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemjob {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memjobCode;
	/**
	 * memjobId is an Integer that starts null; unboxing it before it is set throws
	 * NullPointerException.
	 */
	private Integer memjobId;
	private String tenantCode;
	/**
	 * channelCode and channelName are independent strings; setting one does not look up or change
	 * the other.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * The fchannel classify code and name, like the fchannel code and name below, are stored as
	 * separate values with no check that they belong together.
	 */
	private String fchannelClassifyCode;
	private String fchannelClassifyName;
	private String fchannelCode;
	private String fchannelName;
	/**
	 * fundType and goodsClass are free text; no setter limits them to a set of values.
	 */
	private String fundType;
	private String goodsClass;
	/**
	 * memberMcode, memberMname and memberName are three fields apart from memberCode; none is
	 * filled from another.
	 */
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * The memjobAu fields are a code, a date, a name and a remark; setting any of them leaves the
	 * others, memjobAudate included, as they were.
	 */
	private String memjobAucode;
	private Date memjobAudate;
	private String memjobAuname;
	private String memjobAuremark;
	/**
	 * memjobDatatype and memjobDatetype are separate fields whose names differ by one letter, each
	 * with its own getter and setter.
	 */
	private String memjobDatatype;
	private String memjobDatetype;
	/**
	 * Besides the timestamps there are three Date fields, memjobAudate, memjobEstartdate and
	 * memjobStartdate, all held by reference with no ordering check between the two start dates.
	 */
	private Date memjobEstartdate;
	private String memjobName;
	/**
	 * memjobPcvalue, memjobPtype and memjobPvalue are Strings, so any number put in them stays
	 * text until a reader parses it.
	 */
	private String memjobPcvalue;
	private String memjobPtype;
	private String memjobPvalue;
	private String memjobRemark;
	private Date memjobStartdate;
	private String memjobType;
	private String ptradpdeCode;
	/**
	 * userCode and userName, like the other code and name pairs, are kept apart; changing one
	 * leaves the other as it was.
	 */
	private String userCode;
	private String userName;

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

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public Integer getMemjobId() {
		return memjobId;
	}

	public void setMemjobId(Integer memjobId) {
		this.memjobId = memjobId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemjobAucode() {
		return memjobAucode;
	}

	public void setMemjobAucode(String memjobAucode) {
		this.memjobAucode = memjobAucode;
	}

	/**
	 * Returns the held Date itself, so changing it in place changes this record.
	 */
	public Date getMemjobAudate() {
		return memjobAudate;
	}

	public void setMemjobAudate(Date memjobAudate) {
		this.memjobAudate = memjobAudate;
	}

	public String getMemjobAuname() {
		return memjobAuname;
	}

	public void setMemjobAuname(String memjobAuname) {
		this.memjobAuname = memjobAuname;
	}

	public String getMemjobAuremark() {
		return memjobAuremark;
	}

	public void setMemjobAuremark(String memjobAuremark) {
		this.memjobAuremark = memjobAuremark;
	}

	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
	}

	public String getMemjobDatetype() {
		return memjobDatetype;
	}

	public void setMemjobDatetype(String memjobDatetype) {
		this.memjobDatetype = memjobDatetype;
	}

	public Date getMemjobEstartdate() {
		return memjobEstartdate;
	}

	public void setMemjobEstartdate(Date memjobEstartdate) {
		this.memjobEstartdate = memjobEstartdate;
	}

	public String getMemjobName() {
		return memjobName;
	}

	public void setMemjobName(String memjobName) {
		this.memjobName = memjobName;
	}

	public String getMemjobPcvalue() {
		return memjobPcvalue;
	}

	public void setMemjobPcvalue(String memjobPcvalue) {
		this.memjobPcvalue = memjobPcvalue;
	}

	public String getMemjobPtype() {
		return memjobPtype;
	}

	public void setMemjobPtype(String memjobPtype) {
		this.memjobPtype = memjobPtype;
	}

	public String getMemjobPvalue() {
		return memjobPvalue;
	}

	public void setMemjobPvalue(String memjobPvalue) {
		this.memjobPvalue = memjobPvalue;
	}

	public String getMemjobRemark() {
		return memjobRemark;
	}

	public void setMemjobRemark(String memjobRemark) {
		this.memjobRemark = memjobRemark;
	}

	public Date getMemjobStartdate() {
		return memjobStartdate;
	}

	/**
	 * Does not compare the value with memjobEstartdate; any order of the two dates is accepted.
	 */
	public void setMemjobStartdate(Date memjobStartdate) {
		this.memjobStartdate = memjobStartdate;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Every setter, this one included, accepts null and simply overwrites the field.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
