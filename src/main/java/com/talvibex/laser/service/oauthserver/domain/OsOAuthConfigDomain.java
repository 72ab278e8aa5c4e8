/*
 * Carries one OAuth configuration, together with its list of OsOAuthConfigList detail records, in
 * a serializable object. It holds identifying codes and names for tenant, product and site, and
 * behaviour settings for type, refresh flag and token lifetime. It also holds cookie domain and
 * path, five page URLs, API addresses with their parameter templates, an extension API and a
 * group. Most fields carry a ColumnName label; the id, appmanageAppkeyMp and the detail list do
 * not. Every accessor stores or returns its value as it is, with no trimming, copying or checks.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfigList;

import java.io.Serializable;
import java.util.List;

public class OsOAuthConfigDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialization id keeps serialized instances compatible only while this value and the
	 * field layout stay matched.
	 */
	private static final long serialVersionUID = 1996172400823847491L;

	public OsOAuthConfigDomain() {
	}

	/**
	 * oauthConfigId is an Integer with no ColumnName label, unlike the oauthConfigCode that
	 * follows, and it stays null until it is set.
	 */
	private Integer oauthConfigId;
    @ColumnName("代码")
    private String oauthConfigCode;
    
    @ColumnName("租户ID")  
    private String tenantCode;
    
    @ColumnName("产品代码")
    private String proappCode;
    
    @ColumnName("产品名称")
    private String proappName;
    
    @ColumnName("站点代码")
    private String tginfoCode;
    
    @ColumnName("站点名称")
    private String tginfoName;

    /**
     * By its label, 0 means product, 1 means site and 2 means channel. Because the field is an
     * Integer, null means unset, and unboxing it without a check would throw.
     */
    @ColumnName("类型0产品1站点2渠道")
    private Integer oauthConfigType;
    
    /**
     * By its label, 0 means no refresh and 1 means refresh. As an Integer it may also be null,
     * which matches neither value.
     */
    @ColumnName("是否刷新0不1刷")
    private Integer oauthConfigRef;
    
    /**
     * Default token lifetime in seconds, by its label; for example 7200 means 7200 / 3600 = 2
     * hours. It is null when unset.
     */
    @ColumnName("令牌默认时效(单位：秒")
    private Integer oauthConfigTime;
    
    /**
     * oauthConfigCookie holds the cookie domain and oauthConfigCookiep holds the cookie path.
     * Their names differ only by the trailing p, so take care not to swap them when mapping
     * values.
     */
    @ColumnName("cookiedomain设置")
    private String oauthConfigCookie;
    
    @ColumnName("cookiePATH设置")
    private String oauthConfigCookiep;

    /**
     * Five page URL settings follow, labelled for resource authentication, login, no resource, no
     * permission and after login. Each is a plain string, with no format check on set.
     */
    @ColumnName("资源认证URL")
    private String oauthConfigAuthurl;

    @ColumnName("登录URL")
    private String oauthConfigUrl;

    @ColumnName("无资源URL")
    private String oauthConfigNoresurl;

    @ColumnName("无权限URL")
    private String oauthConfigNoperurl;

    @ColumnName("登录后URL")
    private String oauthConfigIndexurl;
    
    /**
     * oauthConfigLoginurl pairs with oauthConfigLoginparam, and oauthConfigUserurl with
     * oauthConfigUserparam; each parameter field is labelled ftl. The refresh API in
     * oauthConfigRefurl has no parameter field of its own.
     */
    @ColumnName("登录地址API")
    private String oauthConfigLoginurl;

    @ColumnName("刷新地址API")
    private String oauthConfigRefurl;
    
    @ColumnName("登录参数ftl")
    private String oauthConfigLoginparam;
    
    @ColumnName("用户信息地址API")
    private String oauthConfigUserurl;
    
    @ColumnName("用户信息参数ftl")
    private String oauthConfigUserparam;
    
    /**
     * Apart from the id, appmanageAppkeyMp is the only scalar field without a ColumnName label.
     */
    private String appmanageAppkeyMp;
    
    @ColumnName("拓展信息获取API")
    private String extensionsGetapi;
    
    @ColumnName("分组")
    private String appmanageGroup;

    /**
     * Detail records for this configuration. The field is null until set, and a null list is a
     * different state from an empty one.
     */
    private List<OsOAuthConfigList> osOAuthConfigListList;
    
	public List<OsOAuthConfigList> getOsOAuthConfigListList() {
		return osOAuthConfigListList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through the
	 * getter, and the reverse is also true.
	 */
	public void setOsOAuthConfigListList(List<OsOAuthConfigList> osOAuthConfigListList) {
		this.osOAuthConfigListList = osOAuthConfigListList;
	}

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

	/**
	 * Unlike the tenant setters in OsDdDomain and OsMuserinfoDomainBean, this one does not trim,
	 * so " T01 " is kept exactly as given.
	 */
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

	/**
	 * Stores the lifetime as given; no range check is made here, so zero or a negative number is
	 * accepted unchanged.
	 */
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

	
}
