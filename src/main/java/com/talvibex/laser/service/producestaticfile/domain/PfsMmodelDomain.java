/*
 * Serializable BaseDomain subclass that holds one flat record of 29 private fields behind plain
 * getters and setters. It has no validation, defaults or derived values, so every field is null
 * until its setter runs. Several fields differ only by suffix, and each is stored on its own:
 * setting one never copies into, checks or clears a neighbour. Java serialization writes every
 * field, including the two mutable Date objects.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsMmodelDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L. Altering it makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Boxed Integer, null until set. Unboxing it without a null check throws NullPointerException.
	 */
	private Integer mmodelId;
	private String mmodelName;
	private String mmodelFilepath;
	/**
	 * mmodelConfig here and mmodelConf and mmodelHtmlconf further down are three separate String
	 * fields. Writing one leaves the other two untouched.
	 */
	private String mmodelConfig;
	/**
	 * Boxed Integer with no default, so a freshly built instance reports null rather than 0.
	 */
	private Integer dataState;
	private String channelCode;
	private String mmodelCode;
	/**
	 * mmodelModel is an Integer, while mmodelLevel right after it is a String. Values mapped in
	 * must keep those types.
	 */
	private Integer mmodelModel;
	private String mmodelLevel;
	private String mmodelPic;
	private String mmodelPicpath;
	/**
	 * Path and url fields come as an unsuffixed pair and pairs suffixed 1 to 4, declared in the
	 * order 1, 4, 3, 2. Nothing keeps a path in step with its url or fills a missing suffix from
	 * another pair.
	 */
	private String mmodelRespath;
	private String mmodelResurl;
	private String mmodelRespath1;
	private String mmodelResurl1;
	private String mmodelRespath4;
	private String mmodelResurl4;
	private String mmodelRespath3;
	private String mmodelResurl3;
	private String mmodelRespath2;
	private String mmodelResurl2;
	/**
	 * Another boxed Integer. Reading it as an int while unset throws NullPointerException.
	 */
	private Integer mmodelShow;
	private String appmanageIcode;
	/**
	 * getGmtCreate and getGmtModified return the stored Date objects themselves, so a caller
	 * calling setTime on them alters this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String mmodelConf;
	private String mmodelHtmlconf;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMmodelId() {
		return mmodelId;
	}

	public void setMmodelId(Integer mmodelId) {
		this.mmodelId = mmodelId;
	}

	public String getMmodelName() {
		return mmodelName;
	}

	public void setMmodelName(String mmodelName) {
		this.mmodelName = mmodelName;
	}

	public String getMmodelFilepath() {
		return mmodelFilepath;
	}

	public void setMmodelFilepath(String mmodelFilepath) {
		this.mmodelFilepath = mmodelFilepath;
	}

	public String getMmodelConfig() {
		return mmodelConfig;
	}

	public void setMmodelConfig(String mmodelConfig) {
		this.mmodelConfig = mmodelConfig;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public Integer getMmodelModel() {
		return mmodelModel;
	}

	public void setMmodelModel(Integer mmodelModel) {
		this.mmodelModel = mmodelModel;
	}

	public String getMmodelLevel() {
		return mmodelLevel;
	}

	public void setMmodelLevel(String mmodelLevel) {
		this.mmodelLevel = mmodelLevel;
	}

	public String getMmodelPic() {
		return mmodelPic;
	}

	public void setMmodelPic(String mmodelPic) {
		this.mmodelPic = mmodelPic;
	}

	public String getMmodelPicpath() {
		return mmodelPicpath;
	}

	public void setMmodelPicpath(String mmodelPicpath) {
		this.mmodelPicpath = mmodelPicpath;
	}

	public String getMmodelRespath() {
		return mmodelRespath;
	}

	public void setMmodelRespath(String mmodelRespath) {
		this.mmodelRespath = mmodelRespath;
	}

	public String getMmodelResurl() {
		return mmodelResurl;
	}

	public void setMmodelResurl(String mmodelResurl) {
		this.mmodelResurl = mmodelResurl;
	}

	public String getMmodelRespath1() {
		return mmodelRespath1;
	}

	public void setMmodelRespath1(String mmodelRespath1) {
		this.mmodelRespath1 = mmodelRespath1;
	}

	public String getMmodelResurl1() {
		return mmodelResurl1;
	}

	public void setMmodelResurl1(String mmodelResurl1) {
		this.mmodelResurl1 = mmodelResurl1;
	}

	public String getMmodelRespath4() {
		return mmodelRespath4;
	}

	public void setMmodelRespath4(String mmodelRespath4) {
		this.mmodelRespath4 = mmodelRespath4;
	}

	public String getMmodelResurl4() {
		return mmodelResurl4;
	}

	public void setMmodelResurl4(String mmodelResurl4) {
		this.mmodelResurl4 = mmodelResurl4;
	}

	public String getMmodelRespath3() {
		return mmodelRespath3;
	}

	public void setMmodelRespath3(String mmodelRespath3) {
		this.mmodelRespath3 = mmodelRespath3;
	}

	public String getMmodelResurl3() {
		return mmodelResurl3;
	}

	public void setMmodelResurl3(String mmodelResurl3) {
		this.mmodelResurl3 = mmodelResurl3;
	}

	public String getMmodelRespath2() {
		return mmodelRespath2;
	}

	public void setMmodelRespath2(String mmodelRespath2) {
		this.mmodelRespath2 = mmodelRespath2;
	}

	public String getMmodelResurl2() {
		return mmodelResurl2;
	}

	public void setMmodelResurl2(String mmodelResurl2) {
		this.mmodelResurl2 = mmodelResurl2;
	}

	public Integer getMmodelShow() {
		return mmodelShow;
	}

	public void setMmodelShow(Integer mmodelShow) {
		this.mmodelShow = mmodelShow;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	/**
	 * Returns mmodelConf, not mmodelConfig. The two getters differ only by suffix and read
	 * different fields.
	 */
	public String getMmodelConf() {
		return mmodelConf;
	}

	public void setMmodelConf(String mmodelConf) {
		this.mmodelConf = mmodelConf;
	}

	/**
	 * Returns the third config-like string, which is independent of both mmodelConfig and
	 * mmodelConf.
	 */
	public String getMmodelHtmlconf() {
		return mmodelHtmlconf;
	}

	public void setMmodelHtmlconf(String mmodelHtmlconf) {
		this.mmodelHtmlconf = mmodelHtmlconf;
	}
}
