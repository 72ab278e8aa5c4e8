/*
 * Holds one key/value entry, userinfoChannelKey with userinfoChannelVaule, plus identifying codes
 * and audit dates, on top of BaseDomain. Every accessor pair reads or writes a single private
 * field with no checks, so all twelve fields start null and keep whatever was last set.
 * UmUserinfoDomain holds a list of these objects, and as that class implements Serializable too,
 * the entries serialize along with it.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmUserinfoChannelDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization compares this constant with the stream's value; changing it breaks
	 * deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * channelCode and userinfoChannelCode are separate strings; the class never derives one from
	 * the other or checks that they match.
	 */
	private String channelCode;
	private Integer dataState;
	/**
	 * The setter stores the caller's Date object itself, so mutating it afterwards changes
	 * getGmtCreate's result; gmtModified behaves the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoChannelCode;
	/**
	 * Integer, so it is null until set; unboxing an unset id into int throws NullPointerException.
	 */
	private Integer userinfoChannelId;
	/**
	 * Key and value are stored independently. Nothing stops a key with a null value, a value with
	 * no key, or two entries in one list sharing the same key.
	 */
	private String userinfoChannelKey;
	private String userinfoChannelVaule;
	private String userinfoCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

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

	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}

	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}

	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}

	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
	}

	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}

	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
	}

	public String getUserinfoChannelVaule() {
		return userinfoChannelVaule;
	}

	/**
	 * Bean introspection derives the property name from this accessor pair, so the property is
	 * exposed as userinfoChannelVaule exactly. Any mapping by property name must use that
	 * spelling, and renaming either method changes the exposed property.
	 */
	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
