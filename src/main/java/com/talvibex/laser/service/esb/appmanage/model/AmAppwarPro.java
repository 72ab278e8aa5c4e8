/*
 * Holds one application deployment record as a mutable bean: identity and code, app and secret
 * keys, type fields, address, port, domains, health-check endpoints, image fields, owner, tenant,
 * a state pair and environment. Callers fill it through setters and read it back through getters,
 * with no constructor logic, validation or derived values in between. Every String setter trims
 * its argument and keeps null as null, while the Integer and Date setters store the value
 * unchanged, so any normalising beyond trimming has to happen in the caller.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * Defines no equals, hashCode or toString, so two instances with identical field values are still
 * different objects when compared or put in a hash set.
 */
public class AmAppwarPro {
	/**
	 * ID
	 */
	private Integer appwarId;
	/**
	 * 名称
	 */
	private String appwarName;
	/**
	 * 代码
	 */
	private String appwarIcode;
	/**
	 * APPWARAPPKEY
	 */
	private String appwarAppkey;
	/**
	 * APPWARSECRETKEY
	 */
	private String appwarSecretkey;
	/**
	 * 应用类型
	 */
	private String appwarType;
	/**
	 * 访问类型
	 */
	private String appwarFwtype;
	/**
	 * 应用分类
	 */
	private String appwarApptype;
	/**
	 * IP
	 */
	private String appwarIp;
	/**
	 * 虚拟IP
	 */
	private String appwarVirip;
	/**
	 * 端口
	 */
	private String appwarPort;
	/**
	 * 扩展信息
	 */
	private String appwarContext;
	/**
	 * 域名
	 */
	private String appwarDomain;
	/**
	 * 测试域名
	 */
	private String appwarTestdomain;
	/**
	 * UUID
	 */
	private String appwarUuid;
	/**
	 * 心跳检查接口
	 */
	private String appwarHealthy;
	/**
	 * 心跳接口restTemplate方式
	 */
	private String appwarHealthyrest;
	/**
	 * appPICURL
	 */
	private String appwarPicurl;
	/**
	 * appPICPATH
	 */
	private String appwarPicpath;
	/**
	 * Unlike its neighbours this field carries no label; it is an Integer, so it stays null until
	 * set, and no range is enforced here.
	 */
	private Integer routerDire;
	/**
	 * 创建时间
	 */
	private Date gmtCreate;
	/**
	 * 修改时间
	 */
	private Date gmtModified;
	/**
	 * 备注
	 */
	private String memo;
	/**
	 * appPICODE
	 */
	private String appwarPicode;
	/**
	 * appPappkey
	 */
	private String appwarPappkey;
	/**
	 * 会员ID
	 */
	private String memberCode;
	/**
	 * 会员名称
	 */
	private String memberName;
	/**
	 * 用户名称
	 */
	private String userName;
	/**
	 * 用户ID
	 */
	private String userCode;
	/**
	 * 原始状态
	 */
	private Integer dataStateOld;
	/**
	 * 数据状态
	 */
	private Integer dataState;
	/**
	 * 租户
	 */
	private String tenantCode;
	/**
	 * 服务器主页路径
	 */
	private String appwarHomepage;
	/**
	 * 环境
	 */
	private Integer envType;
	
	
	public Integer getAppwarId() {
		return appwarId;
	}
	/**
	 * Stores the id as given, null included; nothing here checks that it is positive or unique.
	 */
	public void setAppwarId(Integer appwarId) {
		this.appwarId = appwarId;
	}
	public String getAppwarName() {
		return appwarName;
	}
	public void setAppwarName(String appwarName) {
		// Trimming changes only the ends: "  order app " is stored as "order app", and an
		// all-blank name becomes an empty string rather than null.
		this.appwarName = appwarName == null ? null : appwarName.trim();
	}
	public String getAppwarIcode() {
		return appwarIcode;
	}
	public void setAppwarIcode(String appwarIcode) {
		this.appwarIcode = appwarIcode == null ? null : appwarIcode.trim();
	}
	public String getAppwarAppkey() {
		return appwarAppkey;
	}
	public void setAppwarAppkey(String appwarAppkey) {
		this.appwarAppkey = appwarAppkey == null ? null : appwarAppkey.trim();
	}
	public String getAppwarSecretkey() {
		return appwarSecretkey;
	}
	public void setAppwarSecretkey(String appwarSecretkey) {
		// The secret key is trimmed like every other text field, so a value with surrounding
		// spaces is kept without them and later comparisons must use the trimmed form.
		this.appwarSecretkey = appwarSecretkey == null ? null : appwarSecretkey.trim();
	}
	public String getAppwarType() {
		return appwarType;
	}
	public void setAppwarType(String appwarType) {
		this.appwarType = appwarType == null ? null : appwarType.trim();
	}
	public String getAppwarFwtype() {
		return appwarFwtype;
	}
	public void setAppwarFwtype(String appwarFwtype) {
		this.appwarFwtype = appwarFwtype == null ? null : appwarFwtype.trim();
	}
	public String getAppwarApptype() {
		return appwarApptype;
	}
	public void setAppwarApptype(String appwarApptype) {
		this.appwarApptype = appwarApptype == null ? null : appwarApptype.trim();
	}
	public String getAppwarIp() {
		return appwarIp;
	}
	public void setAppwarIp(String appwarIp) {
		this.appwarIp = appwarIp == null ? null : appwarIp.trim();
	}
	public String getAppwarVirip() {
		return appwarVirip;
	}
	public void setAppwarVirip(String appwarVirip) {
		this.appwarVirip = appwarVirip == null ? null : appwarVirip.trim();
	}
	public String getAppwarPort() {
		return appwarPort;
	}
	public void setAppwarPort(String appwarPort) {
		// The port is text, not a number: " 8080 " becomes "8080", and a non-numeric value is
		// accepted as it is.
		this.appwarPort = appwarPort == null ? null : appwarPort.trim();
	}
	public String getAppwarContext() {
		return appwarContext;
	}
	public void setAppwarContext(String appwarContext) {
		this.appwarContext = appwarContext == null ? null : appwarContext.trim();
	}
	public String getAppwarDomain() {
		return appwarDomain;
	}
	public void setAppwarDomain(String appwarDomain) {
		this.appwarDomain = appwarDomain == null ? null : appwarDomain.trim();
	}
	public String getAppwarTestdomain() {
		return appwarTestdomain;
	}
	public void setAppwarTestdomain(String appwarTestdomain) {
		this.appwarTestdomain = appwarTestdomain == null ? null : appwarTestdomain.trim();
	}
	public String getAppwarUuid() {
		return appwarUuid;
	}
	public void setAppwarUuid(String appwarUuid) {
		this.appwarUuid = appwarUuid == null ? null : appwarUuid.trim();
	}
	public String getAppwarHealthy() {
		return appwarHealthy;
	}
	public void setAppwarHealthy(String appwarHealthy) {
		// Health-check values are kept as free text; this class neither parses them nor checks
		// that they respond.
		this.appwarHealthy = appwarHealthy == null ? null : appwarHealthy.trim();
	}
	public String getAppwarHealthyrest() {
		return appwarHealthyrest;
	}
	public void setAppwarHealthyrest(String appwarHealthyrest) {
		this.appwarHealthyrest = appwarHealthyrest == null ? null : appwarHealthyrest.trim();
	}
	public String getAppwarPicurl() {
		return appwarPicurl;
	}
	public void setAppwarPicurl(String appwarPicurl) {
		this.appwarPicurl = appwarPicurl == null ? null : appwarPicurl.trim();
	}
	public String getAppwarPicpath() {
		return appwarPicpath;
	}
	public void setAppwarPicpath(String appwarPicpath) {
		this.appwarPicpath = appwarPicpath == null ? null : appwarPicpath.trim();
	}
	public Integer getRouterDire() {
		return routerDire;
	}
	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}
	public Date getGmtCreate() {
		// Returns the stored Date object itself, so a caller that changes it also changes this
		// record.
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public Date getGmtModified() {
		return gmtModified;
	}
	public void setGmtModified(Date gmtModified) {
		// Nothing in this class sets either timestamp on its own, so both stay null until a caller
		// assigns them.
		this.gmtModified = gmtModified;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo == null ? null : memo.trim();
	}
	public String getAppwarPicode() {
		return appwarPicode;
	}
	public void setAppwarPicode(String appwarPicode) {
		this.appwarPicode = appwarPicode == null ? null : appwarPicode.trim();
	}
	public String getAppwarPappkey() {
		return appwarPappkey;
	}
	public void setAppwarPappkey(String appwarPappkey) {
		// Trimmed like the other keys; null passes through untouched.
		this.appwarPappkey = appwarPappkey == null ? null : appwarPappkey.trim();
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode == null ? null : userCode.trim();
	}
	public Integer getDataStateOld() {
		return dataStateOld;
	}
	public void setDataStateOld(Integer dataStateOld) {
		// The previous state and the current state are independent fields; setting one never
		// updates the other, so keeping them consistent is up to the caller.
		this.dataStateOld = dataStateOld;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		// The tenant code is trimmed, so " t1 " and "t1" end up as the same stored value.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	public String getAppwarHomepage() {
		return appwarHomepage;
	}
	public void setAppwarHomepage(String appwarHomepage) {
		this.appwarHomepage = appwarHomepage == null ? null : appwarHomepage.trim();
	}
	public Integer getEnvType() {
		return envType;
	}
	public void setEnvType(Integer envType) {
		// The environment is stored unchanged; no set of allowed values is enforced here.
		this.envType = envType;
	}
}
