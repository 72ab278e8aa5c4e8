/*
 * Plain Serializable holder of one site's code, logo, tenant code, numeric id, name, application
 * code and state. Each accessor reads or writes its field directly, with no checks or derived
 * values, so every field stays null until a setter or a deserializer fills it.
 */
package com.talvibex.laser.html.facade.bm.bean;

import java.io.Serializable;

/**
 * A shop's site information as the cache "cms_tginfo_cache_all" keeps it; the login page reads its logo,
 * the site pages (cms.tginfo.*) its id, name, application and state.
 */
public class CmsTginfoReDomain implements Serializable {

	/**
	 * Fixed serial id: instances serialized under another id fail to deserialize with
	 * InvalidClassException, so change it only together with every stored copy.
	 */
	private static final long serialVersionUID = 2086441394557839302L;

	private String tginfoCode;
	private String tginfoLogo;
	private String tenantCode;

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTginfoLogo() {
		return tginfoLogo;
	}

	public void setTginfoLogo(String tginfoLogo) {
		this.tginfoLogo = tginfoLogo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private Integer tginfoId;

	public Integer getTginfoId() {
		return tginfoId;
	}

	public void setTginfoId(Integer tginfoId) {
		this.tginfoId = tginfoId;
	}

	private String tginfoName;

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * An Integer rather than an int, so an unset state stays null instead of reading as 0.
	 */
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
