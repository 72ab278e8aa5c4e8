/*
 * Mutable bean of seventeen private properties describing an entry by its codes, name, type and
 * call settings, with member, tenant, memo, state and timestamps, each read and written through a
 * plain getter and setter that checks nothing.
 */
package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubChannelsendApi {
	/**
	 * channelsendApiApicode and channelsendApiCode are separate String fields with close names, so
	 * swapping their getters or setters still compiles; the Apicode name also appears on
	 * SubChannelsendlist and SubChannelsendlistbak.
	 */
	private String channelsendApiApicode;
	private String channelsendApiCode;
	/**
	 * Boxed Integer, null until set; unboxing it while unset throws NullPointerException.
	 */
	private Integer channelsendApiId;
	private String channelsendApiName;
	private String channelsendApiType;
	/**
	 * dataCalltype and dataCallver are held as plain Strings, not parsed or compared here.
	 */
	private String dataCalltype;
	private String dataCallver;
	private String dataCom;
	/**
	 * Any String value is accepted, including null.
	 */
	private String dataFlag;
	/**
	 * Kept as one raw String; this class neither parses nor validates its contents.
	 */
	private String dataParam;
	/**
	 * Boxed Integer with no range check.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored objects, not copies, so mutating one changes the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String memo;
	/**
	 * Plain String, null until a caller sets it.
	 */
	private String tenantCode;

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiName() {
		return channelsendApiName;
	}

	public void setChannelsendApiName(String channelsendApiName) {
		this.channelsendApiName = channelsendApiName;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallver() {
		return dataCallver;
	}

	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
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
