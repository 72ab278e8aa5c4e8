/*
 * Holds one flag-setting record as a mutable bean: an Integer id and eight String attributes,
 * including a tenant code, each with a plain getter and setter. It extends HtmlInBean, so it also
 * carries whatever that base type adds, and it declares Serializable. All fields are private and
 * non-final, and each starts as null until its setter is called.
 */
package com.talvibex.laser.html.ddFalgSetting.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class FalgSettingBean extends HtmlInBean implements Serializable{
	/**
	 * The id is a boxed Integer, so it stays null until set, unlike a primitive int, which would
	 * default to zero.
	 */
	private Integer flagSettingId;
	private String flagSettingCode;
	private String flagSettingScope;
	private String flagSettingType;
	private String flagSettingInfo;
	/**
	 * The three Pro fields are independent strings, and nothing here relates them to each other or
	 * checks their content.
	 */
	private String flagSettingPro;
	private String flagSettingPro1;
	private String flagSettingPro2;
	/**
	 * The tenant code is stored like the other attributes, with no check or default applied here.
	 */
	private String tenantCode;
	
	/**
	 * Getters return the stored reference as is, so a field that was never set comes back as null.
	 */
	public Integer getFlagSettingId() {
		return flagSettingId;
	}
	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}
	public String getFlagSettingCode() {
		return flagSettingCode;
	}
	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}
	public String getFlagSettingScope() {
		return flagSettingScope;
	}
	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}
	public String getFlagSettingType() {
		return flagSettingType;
	}
	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}
	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}
	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}
	public String getFlagSettingPro() {
		return flagSettingPro;
	}
	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}
	public String getFlagSettingPro1() {
		return flagSettingPro1;
	}
	public void setFlagSettingPro1(String flagSettingPro1) {
		this.flagSettingPro1 = flagSettingPro1;
	}
	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}
	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
}
