/*
 * Holds one record as plain mutable properties: a numeric id and string codes, tenant and user
 * codes, a key, five URL slots, three value slots, a state flag, two timestamps and a memo.
 * Nothing is computed. Each getter returns its field as last set, and each setter stores its
 * argument with no checks, so null and empty strings pass straight through. The class is
 * Serializable with a fixed version id, so its declared fields make up its serialized shape.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer, so an unset state reads as null rather than 0. Unboxing it without a null
	 * check throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are mutable java.util.Date objects held by reference, so changing a Date
	 * after passing it in also changes this record.
	 */
	private java.util.Date gmtCreate;
	private java.util.Date gmtModified;
	private String memo;
	private String userinfoQuaCode;

	/**
	 * Fixed at 1, so adding or removing fields does not change the version Java serialization
	 * checks. Older streams still load, with new fields left null and dropped ones ignored.
	 */
	private static final long serialVersionUID = 1L;

	private String qualityCode;
	private String tenantCode;
	private String userinfoCode;
	private String userinfoCompname;
	/**
	 * Integer id kept apart from the string codes. Like dataState, it stays null until set.
	 */
	private Integer userinfoQuaId;
	private String userinfoQuaKey;
	/**
	 * The numbered URL and value slots are independent fields with no ordering rule between them.
	 * Each getter and setter pair maps to a bean property named after the method, such as
	 * userinfoQuaUrl3.
	 */
	private String userinfoQuaUrl;
	private String userinfoQuaUrl1;
	private String userinfoQuaUrl2;
	private String userinfoQuaUrl3;
	private String userinfoQuaUrl4;
	private String userinfoQuaVaule;
	private String userinfoQuaVaule1;
	private String userinfoQuaVaule2;

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it alters this record.
	 */
	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getUserinfoQuaCode() {
		return userinfoQuaCode;
	}

	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
	}
}
