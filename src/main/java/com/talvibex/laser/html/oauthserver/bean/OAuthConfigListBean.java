/*
 * Holds one OAuth configuration list entry as a serializable bean: its own id and list code, the
 * oauthConfigCode and tenantCode fields it shares with OAuthConfigBean, a time value, and three
 * token-related strings. Fields are plain nullable values with getters and setters and no
 * validation.
 */
package com.talvibex.laser.html.oauthserver.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * OAuthConfigListCon.add binds request parameters into this type and serializes it to JSON for the
 * add page, so a field added here also reaches that page's model.
 */
public class OAuthConfigListBean extends HtmlInBean implements Serializable{
	/**
	 * Fixed version id for Java serialization; altering it breaks reading instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 4682544014924671227L;
	private Integer oauthConfigListId;		//id,内部参数
	private String oauthConfigCode;		//code,内部参数
	private String oauthConfigListCode;		//sysCode
	private String tenantCode;		//tenantCode
	/**
	 * Integer, so an unset time stays null rather than becoming 0.
	 */
	private Integer oauthConfigTime;		//失效时间
	private String oauthConfigTokentype;		//oauth_config_tokentype
	private String oauthConfigTokenbr;		//token获取方式
	private String oauthConfigTokenplo;		//token放置方式
	public Integer getOauthConfigListId() {
		return oauthConfigListId;
	}
	public void setOauthConfigListId(Integer oauthConfigListId) {
		this.oauthConfigListId = oauthConfigListId;
	}
	public String getOauthConfigCode() {
		return oauthConfigCode;
	}
	public void setOauthConfigCode(String oauthConfigCode) {
		this.oauthConfigCode = oauthConfigCode;
	}
	public String getOauthConfigListCode() {
		return oauthConfigListCode;
	}
	public void setOauthConfigListCode(String oauthConfigListCode) {
		this.oauthConfigListCode = oauthConfigListCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Integer getOauthConfigTime() {
		return oauthConfigTime;
	}
	public void setOauthConfigTime(Integer oauthConfigTime) {
		this.oauthConfigTime = oauthConfigTime;
	}
	public String getOauthConfigTokentype() {
		return oauthConfigTokentype;
	}
	public void setOauthConfigTokentype(String oauthConfigTokentype) {
		this.oauthConfigTokentype = oauthConfigTokentype;
	}
	public String getOauthConfigTokenbr() {
		return oauthConfigTokenbr;
	}
	public void setOauthConfigTokenbr(String oauthConfigTokenbr) {
		this.oauthConfigTokenbr = oauthConfigTokenbr;
	}
	public String getOauthConfigTokenplo() {
		return oauthConfigTokenplo;
	}
	public void setOauthConfigTokenplo(String oauthConfigTokenplo) {
		this.oauthConfigTokenplo = oauthConfigTokenplo;
	}
	
}
