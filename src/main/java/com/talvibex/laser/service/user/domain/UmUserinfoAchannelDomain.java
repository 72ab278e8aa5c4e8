/*
 * Carries twenty independent fields on top of whatever BaseDomain provides. Each getter/setter
 * pair reads or writes one private field with no validation or copying, so an instance starts with
 * every field null and holds whatever the setters last stored. Related values, such as a code and
 * its name, are separate storage that callers must keep consistent themselves. The class
 * implements Serializable, so default serialization writes all of these fields.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmUserinfoAchannelDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization checks this constant against the value in a stream; altering it makes earlier
	 * serialized instances of this class fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * channelCode and mschannelCode are two different fields, and channelName is tied to neither.
	 * Setting channelCode leaves the other two unchanged, so a stale name can remain unless
	 * setChannelName is also called.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * Integer, so a null is possible here and in userinfoAchannelId, userinfoBtate and
	 * userinfoOtate. Unboxing any of them to int while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's object. Later changes to that
	 * object show through the getter; gmtModified and userinfoLoginf work the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberMcode;
	private String memo;
	private String mschannelCode;
	/**
	 * qualityCode, qualityQtypeCode and qualityQtypeName are stored independently. Nothing derives
	 * the name from the code or checks that a qualityCode matches a qualityQtypeCode.
	 */
	private String qualityCode;
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String tenantCode;
	/**
	 * userinfoAchannelCode, userinfoAchannelId and userinfoCode are three unrelated fields as far
	 * as this class goes. Filling one never fills another.
	 */
	private String userinfoAchannelCode;
	private Integer userinfoAchannelId;
	private Integer userinfoBtate;
	private String userinfoCode;
	private String userinfoCompname;
	private Date userinfoLoginf;
	private Integer userinfoOtate;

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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoAchannelCode() {
		return userinfoAchannelCode;
	}

	public void setUserinfoAchannelCode(String userinfoAchannelCode) {
		this.userinfoAchannelCode = userinfoAchannelCode;
	}

	public Integer getUserinfoAchannelId() {
		return userinfoAchannelId;
	}

	public void setUserinfoAchannelId(Integer userinfoAchannelId) {
		this.userinfoAchannelId = userinfoAchannelId;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

	public Integer getUserinfoOtate() {
		return userinfoOtate;
	}

	public void setUserinfoOtate(Integer userinfoOtate) {
		this.userinfoOtate = userinfoOtate;
	}
}
