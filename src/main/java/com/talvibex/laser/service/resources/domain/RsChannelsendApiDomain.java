/*
 * Holds one channelsendApi record as a mutable bean of fourteen private fields, each read and
 * written only through its own getter and setter, with no checks, defaults or derived values. It
 * extends BaseDomain and implements Serializable, so Java serialization can write out an instance.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelsendApiDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so default Java serialization does not derive an ID from the class shape; adding
	 * or removing a field then keeps earlier streams readable, and fields missing from the stream
	 * stay null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so a new instance holds null here until it is set; unboxing it into an int
	 * before then throws NullPointerException.
	 */
	private Integer channelsendApiId;

	/**
	 * Plain String kept exactly as passed; nothing here trims it, checks it against
	 * channelsendApiApicode, or rejects null or empty values.
	 */
	private String channelsendApiCode;

	private String tenantCode;

	private Integer dataState;

	/**
	 * The setter stores the caller's Date object itself and the getter hands back that same
	 * object, as with gmtModified below, so changing that Date afterwards also changes this bean's
	 * value.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String channelsendApiName;

	private String channelsendApiType;

	private String channelsendApiApicode;

	private String dataParam;

	private String dataCom;

	private String dataCalltype;

	private String dataFlag;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}
}
