/*
 * A mutable, serializable data holder. It carries string and integer fields, each with one plain
 * getter and one plain setter, and it inherits whatever BaseDomain supplies. Most fields carry a
 * @ColumnName label. No method validates, converts or copies anything, so a value read back is the
 * same reference that was last set. Calls may come in any order, and every field stays null until
 * it is set.
 */
package com.talvibex.laser.service.ext.bus.example.domain.um;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form readable across recompiles, as long as
	 * the field set stays compatible. Changing this number makes older serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 814446732371744988L;
	
	private Integer userinfoapplyQuaId; // 序号
	
	@ColumnName(value="代码")
	private String userinfoapplyQuaCode; // 编号
	
	/**
	 * The label "代码" is the same text here, on the field above and on the field below. Anything
	 * that reads the annotation gets identical text for all three fields.
	 */
	@ColumnName(value="代码")
	private String userinfoapplyCode; // 申请编号
	
	@ColumnName(value="代码")
	private String userinfoCode; // 会员编号
	@ColumnName(value="会员名称")
	private String userinfoCompname; // 会员名称
	
	@ColumnName(value="属性")
	private String userinfoapplyQuaKey;
	
	@ColumnName(value="值")
	private String userinfoapplyQuaVaule;
	
	/**
	 * Three value fields share the label "值", so only the field name tells them apart.
	 */
	@ColumnName(value="值")
	private String userinfoapplyQuaVaule1;
	
	@ColumnName(value="值")
	private String userinfoapplyQuaVaule2;
	
	@ColumnName(value="url")
	private String userinfoapplyQuaUrl;
	/**
	 * Five URL fields share the label "url". They are independent slots, and nothing here requires
	 * them to be filled in order.
	 */
	@ColumnName(value="url")
	private String userinfoapplyQuaUrl1;
	@ColumnName(value="url")
	private String userinfoapplyQuaUrl2;
	@ColumnName(value="url")
	private String userinfoapplyQuaUrl3;
	@ColumnName(value="url")
	private String userinfoapplyQuaUrl4;
	
	/**
	 * A boxed Integer lets an unset level (null) be told apart from a level of 0.
	 */
	@ColumnName(value="会员等级")
	private Integer userinfoQuaLevel; // 会员等级
	
	@ColumnName(value="appcode")
	private String appmanageIcode;
	
	@ColumnName(value="租户ID")
	private String tenantCode;
	public Integer getUserinfoapplyQuaId() {
		return userinfoapplyQuaId;
	}

	/**
	 * The setter accepts null and stores it unchanged. Callers that need a present id must check
	 * for null themselves.
	 */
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
	/**
	 * The getter returns null when no level was set, so unboxing the result into an int would
	 * throw a NullPointerException.
	 */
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

	/**
	 * Like every setter here, this one only assigns the field and does no trimming or format check
	 * on the tenant value.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
