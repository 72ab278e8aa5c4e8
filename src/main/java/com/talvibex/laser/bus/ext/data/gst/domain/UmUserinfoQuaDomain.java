/*
 * Holds one qualification record for a user-info entry as a flat set of fields: ids and codes, a
 * company name, a key, three value fields, five URL-named fields, a level, an app code and a
 * tenant code. It extends BaseDomain and adds only plain getters and setters with no validation,
 * so every field accepts null and any string. Every field but userinfoQuaId carries a @ColumnName
 * label. Several labels repeat across fields, so a label alone does not pick out one field.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream identifier: altering it breaks deserialization of instances written with the
	 * current value.
	 */
	private static final long serialVersionUID = -1172589328029925956L;

	/**
	 * Integer here, unlike the String userinfoQuaId on UmUserinfoDomainBean. It is null until set.
	 */
	private Integer userinfoQuaId;

	/**
	 * userinfoQuaCode and userinfoCode carry identical label text.
	 */
	@ColumnName("代码")
	private String userinfoQuaCode;

	@ColumnName("代码")
	private String userinfoCode;

	@ColumnName("会员名称")
	private String userinfoCompname;

	@ColumnName("资质代码英文编码")
	private String qualityCode;

	/**
	 * The label describes several qualifications separated by commas, yet the field is a single
	 * String. Splitting it is left to callers, for example "A,B" read as two entries.
	 */
	@ColumnName("资质,多个用,分割")
	private String userinfoQuaKey;

	/**
	 * The labels on this field and the next two name contact details (person, mobile number, QQ),
	 * not the generic values their field names suggest.
	 */
	@ColumnName("联系人")
	private String userinfoQuaVaule;

	@ColumnName("联系人手机号")
	private String userinfoQuaVaule1;

	@ColumnName("联系人QQ")
	private String userinfoQuaVaule2;

	/**
	 * The labels on the five URL-named fields name certificate numbers. userinfoQuaUrl2 through
	 * userinfoQuaUrl4 share one label.
	 */
	@ColumnName("证件号")
	private String userinfoQuaUrl;

	@ColumnName("证件号1")
	private String userinfoQuaUrl1;

	@ColumnName("证件号2")
	private String userinfoQuaUrl2;

	@ColumnName("证件号2")
	private String userinfoQuaUrl3;

	@ColumnName("证件号2")
	private String userinfoQuaUrl4;

	/**
	 * Integer, so an unset level is null, not zero. Unboxing it into an int without a null check
	 * throws NullPointerException.
	 */
	@ColumnName("会员等级")
	private Integer userinfoQuaLevel;

	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("租户ID")
	private String tenantCode;
	
	
	/**
	 * These Url3 and Url4 accessors sit ahead of the rest but behave like every other pair: a
	 * direct read and a direct overwrite.
	 */
	public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}

	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3;
	}

	public String getUserinfoQuaUrl4() {
		return userinfoQuaUrl4;
	}

	public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
		this.userinfoQuaUrl4 = userinfoQuaUrl4;
	}

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoQuaCode() {
		return userinfoQuaCode;
	}

	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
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

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}

	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2;
	}

	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}

	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl;
	}

	public String getUserinfoQuaUrl1() {
		return userinfoQuaUrl1;
	}

	public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
		this.userinfoQuaUrl1 = userinfoQuaUrl1;
	}

	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}

	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2;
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
