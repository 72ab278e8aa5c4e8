/*
 * Describes one configuration entry for a notice, tying a notice code and tenant code to a type,
 * key and value triple. It also carries its own id, code, data state and timestamps. The class is
 * a bare serializable bean whose getters and setters pass values straight through, and
 * CmsNoticeConfigReDomain extends it without adding fields.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsNoticeConfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Links this entry to a notice by code only; no CmsNoticeDomain object is held, so matching
	 * the two is left to callers.
	 */
	private String noticeCode;
	private Integer noticeConfigId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String noticeConfigCode;
	/**
	 * Type, key and value are three independent strings, so a caller may set any combination of
	 * them, and any left unset stays null.
	 */
	private String noticeConfigType;
	private String noticeConfigKey;
	private String noticeConfigValue;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public Integer getNoticeConfigId() {
		return noticeConfigId;
	}

	public void setNoticeConfigId(Integer noticeConfigId) {
		this.noticeConfigId = noticeConfigId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getNoticeConfigCode() {
		return noticeConfigCode;
	}

	public void setNoticeConfigCode(String noticeConfigCode) {
		this.noticeConfigCode = noticeConfigCode;
	}

	public String getNoticeConfigType() {
		return noticeConfigType;
	}

	public void setNoticeConfigType(String noticeConfigType) {
		this.noticeConfigType = noticeConfigType;
	}

	public String getNoticeConfigKey() {
		return noticeConfigKey;
	}

	public void setNoticeConfigKey(String noticeConfigKey) {
		this.noticeConfigKey = noticeConfigKey;
	}

	public String getNoticeConfigValue() {
		return noticeConfigValue;
	}

	public void setNoticeConfigValue(String noticeConfigValue) {
		this.noticeConfigValue = noticeConfigValue;
	}
}
