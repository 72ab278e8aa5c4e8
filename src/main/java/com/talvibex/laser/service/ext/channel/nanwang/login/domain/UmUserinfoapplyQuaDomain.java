/*
 * Holds one qualification entry of a user info application as a plain serializable bean. It
 * carries codes linking the entry to the application and the user, an attribute key with three
 * value slots, five URL slots, a level, an app code and a tenant code. Every field is private and
 * is reached only through its getter and setter pair, which store and return the value with no
 * checks or conversion. Every instance field except the numeric id carries a ColumnName label.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {

	/**
	 * Keeping this fixed lets serialized instances stay readable after compatible field changes;
	 * changing it makes previously serialized forms incompatible with the class.
	 */
	private static final long serialVersionUID = 565738373185412497L;
	/**
	 * The numeric id is the only instance field without a ColumnName label, and as an Integer it
	 * may be null, which throws if unboxed into an int.
	 */
	private Integer userinfoapplyQuaId;
	/**
	 * The three code fields share the same label, so the label alone does not tell them apart and
	 * the field name does.
	 */
	@ColumnName("代码")
	private String userinfoapplyQuaCode;
	@ColumnName("代码")
	private String userinfoapplyCode;
	@ColumnName("代码")
	private String userinfoCode;
	@ColumnName("会员名称")
	private String userinfoCompname;
	/**
	 * The attribute key is followed by three value fields that all carry the same value label, and
	 * then by five url fields that share one label too.
	 */
	@ColumnName("属性")
	private String userinfoapplyQuaKey;
	@ColumnName("值")
	private String userinfoapplyQuaVaule;
	@ColumnName("值")
	private String userinfoapplyQuaVaule1;
	@ColumnName("值")
	private String userinfoapplyQuaVaule2;
	@ColumnName("url")
	private String userinfoapplyQuaUrl;
	@ColumnName("url")
	private String userinfoapplyQuaUrl1;
	@ColumnName("url")
	private String userinfoapplyQuaUrl2;
	@ColumnName("url")
	private String userinfoapplyQuaUrl3;
	@ColumnName("url")
	private String userinfoapplyQuaUrl4;
	/**
	 * The level is an Integer, so an unset level stays null rather than becoming zero.
	 */
	@ColumnName("会员等级")
	private Integer userinfoQuaLevel;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * The accessors below are plain: each setter overwrites its field, including with null, and
	 * each getter returns the stored value as is.
	 */
	public Integer getUserinfoapplyQuaId() {
		return userinfoapplyQuaId;
	}

	public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
		this.userinfoapplyQuaId = userinfoapplyQuaId;
	}

	public String getUserinfoapplyQuaCode() {
		return userinfoapplyQuaCode;
	}

	public void setUserinfoapplyQuaCode(String userinfoapplyQuaCode) {
		this.userinfoapplyQuaCode = userinfoapplyQuaCode;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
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

	public String getUserinfoapplyQuaKey() {
		return userinfoapplyQuaKey;
	}

	public void setUserinfoapplyQuaKey(String userinfoapplyQuaKey) {
		this.userinfoapplyQuaKey = userinfoapplyQuaKey;
	}

	public String getUserinfoapplyQuaVaule() {
		return userinfoapplyQuaVaule;
	}

	public void setUserinfoapplyQuaVaule(String userinfoapplyQuaVaule) {
		this.userinfoapplyQuaVaule = userinfoapplyQuaVaule;
	}

	public String getUserinfoapplyQuaVaule1() {
		return userinfoapplyQuaVaule1;
	}

	public void setUserinfoapplyQuaVaule1(String userinfoapplyQuaVaule1) {
		this.userinfoapplyQuaVaule1 = userinfoapplyQuaVaule1;
	}

	public String getUserinfoapplyQuaVaule2() {
		return userinfoapplyQuaVaule2;
	}

	public void setUserinfoapplyQuaVaule2(String userinfoapplyQuaVaule2) {
		this.userinfoapplyQuaVaule2 = userinfoapplyQuaVaule2;
	}

	public String getUserinfoapplyQuaUrl() {
		return userinfoapplyQuaUrl;
	}

	public void setUserinfoapplyQuaUrl(String userinfoapplyQuaUrl) {
		this.userinfoapplyQuaUrl = userinfoapplyQuaUrl;
	}

	public String getUserinfoapplyQuaUrl1() {
		return userinfoapplyQuaUrl1;
	}

	public void setUserinfoapplyQuaUrl1(String userinfoapplyQuaUrl1) {
		this.userinfoapplyQuaUrl1 = userinfoapplyQuaUrl1;
	}

	public String getUserinfoapplyQuaUrl2() {
		return userinfoapplyQuaUrl2;
	}

	public void setUserinfoapplyQuaUrl2(String userinfoapplyQuaUrl2) {
		this.userinfoapplyQuaUrl2 = userinfoapplyQuaUrl2;
	}

	public String getUserinfoapplyQuaUrl3() {
		return userinfoapplyQuaUrl3;
	}

	public void setUserinfoapplyQuaUrl3(String userinfoapplyQuaUrl3) {
		this.userinfoapplyQuaUrl3 = userinfoapplyQuaUrl3;
	}

	public String getUserinfoapplyQuaUrl4() {
		return userinfoapplyQuaUrl4;
	}

	public void setUserinfoapplyQuaUrl4(String userinfoapplyQuaUrl4) {
		this.userinfoapplyQuaUrl4 = userinfoapplyQuaUrl4;
	}

	public Integer getUserinfoQuaLevel() {
		return userinfoQuaLevel;
	}

	public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
		this.userinfoQuaLevel = userinfoQuaLevel;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
