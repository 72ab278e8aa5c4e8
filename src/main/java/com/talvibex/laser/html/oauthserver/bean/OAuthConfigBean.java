/*
 * Holds one OAuth configuration record as a serializable bean: its id and code, the tenant, an
 * application key and code pair, a time value, and the login and user addresses with their
 * parameter strings. Every field is a nullable wrapper or String with a plain getter and setter
 * and no checks, so a value that was never set reads back as null.
 */
package com.talvibex.laser.html.oauthserver.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * Extends HtmlInBean, so an instance carries whatever that base class declares in addition to the
 * fields below.
 */
public class OAuthConfigBean extends HtmlInBean implements Serializable{
	/**
	 * Fixed so the serialized form stays compatible across rebuilds; changing it makes Java
	 * deserialization reject previously serialized instances with InvalidClassException.
	 */
	private static final long serialVersionUID = -5194413406998506895L;
	/**
	 * Integer rather than int, so the id can be left null instead of defaulting to 0.
	 */
	private Integer oauthConfigId;		//id,内部参数
	private String oauthConfigCode;		//code,内部参数
	private String tenantCode;		//租户
	private String appmanageAppkey;		//扩展,由应用配置中心分配，应用字段 ar_app_manage的 appmanage_appkey
	private String appmanageIcode;		//扩展,由应用配置中心分配，应用字段 ar_app_manage的 appmanage_icode
	/**
	 * Kept as Integer, so null means no value was set; nothing in this class fixes a unit or range
	 * for it.
	 */
	private Integer oauthConfigTime;		//oauth_config_time
	private String oauthConfigLoginurl;		//第三方平台获取token地址
	private String oauthConfigLoginparam;		//第三方平台获取token地址参数
	private String oauthConfigUserurl;		//第三方平台获取用户地址
	private String oauthConfigUserparam;		//第三方平台获取用户地址参数
	public Integer getOauthConfigId() {
		return oauthConfigId;
	}
	public void setOauthConfigId(Integer oauthconfigId) {
		this.oauthConfigId = oauthconfigId;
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
	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}
	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public Integer getOauthConfigTime() {
		return oauthConfigTime;
	}
	public void setOauthConfigTime(Integer oauthConfigTime) {
		this.oauthConfigTime = oauthConfigTime;
	}
	public String getOauthConfigLoginurl() {
		return oauthConfigLoginurl;
	}
	public void setOauthConfigLoginurl(String oauthConfigLoginurl) {
		this.oauthConfigLoginurl = oauthConfigLoginurl;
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
	 
}
