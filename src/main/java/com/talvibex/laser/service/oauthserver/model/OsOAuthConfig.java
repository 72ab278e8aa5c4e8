/*
 * Holds one OAuth login configuration row as a mutable bean, with a private field, getter and
 * setter for each value and no logic. Its detail rows ride along in the same object as a list. The
 * details point back through their own oauthConfigCode string, not through the numeric id, and
 * nothing here keeps that list and those codes in step. With no equals or hashCode override, two
 * configs holding the same values still count as different keys in a set or map.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;
import java.util.List;

/**
 * OAuth 登录配置（os_oauth_config）：一个产品（proappCode，站点 tginfoCode）在一个租户下的登录、权限、扩展接口的 api 代码与 cookie、跳转地址；osOAuthConfigListList 是随保存带入的明细，不是列。
 */
public class OsOAuthConfig {

	/**
	 * The boxed id reads null until it is assigned.
	 */
	private Integer oauthConfigId;
	private String oauthConfigCode;
	private String tenantCode;
	private String proappCode;
	private String proappName;
	private String tginfoCode;
	private String tginfoName;
	/**
	 * The numeric settings are boxed Integers that stay null until set, so reading one into an int
	 * while unset throws NullPointerException.
	 */
	private Integer oauthConfigType;
	private Integer oauthConfigRef;
	/**
	 * OsOAuthConfigList has a field with the same name and type, so each detail row can hold its
	 * own value for this setting.
	 */
	private Integer oauthConfigTime;
	private String oauthConfigCookie;
	private String oauthConfigCookiep;
	private String oauthConfigAuthurl;
	private String oauthConfigUrl;
	private String oauthConfigNoresurl;
	private String oauthConfigNoperurl;
	private String oauthConfigIndexurl;
	private String oauthConfigLoginurl;
	private String oauthConfigRefurl;
	private String oauthConfigLoginparam;
	private String oauthConfigUserurl;
	private String oauthConfigUserparam;
	private String appmanageAppkeyMp;
	private String extensionsGetapi;
	private String appmanageGroup;
	/**
	 * These are mutable java.util.Date objects held by reference. Changing a Date after passing it
	 * in also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * The list is stored as given and may be null, so code that loops over it must check for null
	 * first.
	 */
	private List<OsOAuthConfigList> osOAuthConfigListList;

	public Integer getOauthConfigId() {
		return oauthConfigId;
	}

	public void setOauthConfigId(Integer oauthConfigId) {
		this.oauthConfigId = oauthConfigId;
	}

	public String getOauthConfigCode() {
		return oauthConfigCode;
	}

	public void setOauthConfigCode(String oauthConfigCode) {
		this.oauthConfigCode = oauthConfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappName() {
		return proappName;
	}

	public void setProappName(String proappName) {
		this.proappName = proappName;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTginfoName() {
		return tginfoName;
	}

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	public Integer getOauthConfigType() {
		return oauthConfigType;
	}

	public void setOauthConfigType(Integer oauthConfigType) {
		this.oauthConfigType = oauthConfigType;
	}

	public Integer getOauthConfigRef() {
		return oauthConfigRef;
	}

	public void setOauthConfigRef(Integer oauthConfigRef) {
		this.oauthConfigRef = oauthConfigRef;
	}

	public Integer getOauthConfigTime() {
		return oauthConfigTime;
	}

	public void setOauthConfigTime(Integer oauthConfigTime) {
		this.oauthConfigTime = oauthConfigTime;
	}

	public String getOauthConfigCookie() {
		return oauthConfigCookie;
	}

	public void setOauthConfigCookie(String oauthConfigCookie) {
		this.oauthConfigCookie = oauthConfigCookie;
	}

	public String getOauthConfigCookiep() {
		return oauthConfigCookiep;
	}

	public void setOauthConfigCookiep(String oauthConfigCookiep) {
		this.oauthConfigCookiep = oauthConfigCookiep;
	}

	public String getOauthConfigAuthurl() {
		return oauthConfigAuthurl;
	}

	public void setOauthConfigAuthurl(String oauthConfigAuthurl) {
		this.oauthConfigAuthurl = oauthConfigAuthurl;
	}

	public String getOauthConfigUrl() {
		return oauthConfigUrl;
	}

	public void setOauthConfigUrl(String oauthConfigUrl) {
		this.oauthConfigUrl = oauthConfigUrl;
	}

	public String getOauthConfigNoresurl() {
		return oauthConfigNoresurl;
	}

	public void setOauthConfigNoresurl(String oauthConfigNoresurl) {
		this.oauthConfigNoresurl = oauthConfigNoresurl;
	}

	public String getOauthConfigNoperurl() {
		return oauthConfigNoperurl;
	}

	public void setOauthConfigNoperurl(String oauthConfigNoperurl) {
		this.oauthConfigNoperurl = oauthConfigNoperurl;
	}

	public String getOauthConfigIndexurl() {
		return oauthConfigIndexurl;
	}

	public void setOauthConfigIndexurl(String oauthConfigIndexurl) {
		this.oauthConfigIndexurl = oauthConfigIndexurl;
	}

	public String getOauthConfigLoginurl() {
		return oauthConfigLoginurl;
	}

	public void setOauthConfigLoginurl(String oauthConfigLoginurl) {
		this.oauthConfigLoginurl = oauthConfigLoginurl;
	}

	public String getOauthConfigRefurl() {
		return oauthConfigRefurl;
	}

	public void setOauthConfigRefurl(String oauthConfigRefurl) {
		this.oauthConfigRefurl = oauthConfigRefurl;
	}

	public String getOauthConfigLoginparam() {
		return oauthConfigLoginparam;
	}

	public void setOauthConfigLoginparam(String oauthConfigLoginparam) {
		this.oauthConfigLoginparam = oauthConfigLoginparam;
	}

	public String getOauthConfigUserurl() {
		return oauthConfigUserurl;
	}

	public void setOauthConfigUserurl(String oauthConfigUserurl) {
		this.oauthConfigUserurl = oauthConfigUserurl;
	}

	public String getOauthConfigUserparam() {
		return oauthConfigUserparam;
	}

	public void setOauthConfigUserparam(String oauthConfigUserparam) {
		this.oauthConfigUserparam = oauthConfigUserparam;
	}

	public String getAppmanageAppkeyMp() {
		return appmanageAppkeyMp;
	}

	public void setAppmanageAppkeyMp(String appmanageAppkeyMp) {
		this.appmanageAppkeyMp = appmanageAppkeyMp;
	}

	public String getExtensionsGetapi() {
		return extensionsGetapi;
	}

	public void setExtensionsGetapi(String extensionsGetapi) {
		this.extensionsGetapi = extensionsGetapi;
	}

	public String getAppmanageGroup() {
		return appmanageGroup;
	}

	public void setAppmanageGroup(String appmanageGroup) {
		this.appmanageGroup = appmanageGroup;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the held list itself, so adding or removing elements changes this config's details
	 * directly.
	 */
	public List<OsOAuthConfigList> getOsOAuthConfigListList() {
		return osOAuthConfigListList;
	}

	/**
	 * Keeps the caller's list reference rather than copying its elements, so later edits to that
	 * list show up here.
	 */
	public void setOsOAuthConfigListList(List<OsOAuthConfigList> osOAuthConfigListList) {
		this.osOAuthConfigListList = osOAuthConfigListList;
	}
}
