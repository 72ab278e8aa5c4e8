/*
 * Holds one template as plain properties, with getters and setters that store and return each
 * field unchanged and check nothing. Two lists of ResTemplateValuesDomain are kept in separate
 * fields, templateValuesList and resTemplateValuesList. Setting one leaves the other as it was, so
 * a reader must use the one that was filled. Both lists are kept by reference, not copied, and any
 * unset property, templateEnable included, reads as null.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResTemplateDomain: the properties its callers get and set.
 */
public class ResTemplateDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms written before a field change still deserialize, and added
	 * fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A Boolean, not a boolean, so it has three states: true, false, and null when never set.
	 * Boolean.TRUE.equals(getTemplateEnable()) treats null as false and avoids the
	 * NullPointerException that unboxing would throw.
	 */
	private Boolean templateEnable;
	private String templateTitle;
	private String templateApplyTarget;
	private String templateContentType;
	/**
	 * Boxed as well, so sorting templates by natural order of this value throws
	 * NullPointerException when one of them was never set.
	 */
	private Integer templateSort;
	private String tenantCode;
	private List<ResTemplateValuesDomain> templateValuesList;
	private Integer templateId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String templateCode;
	private String appmanageIcode;
	/**
	 * Has the same type as templateValuesList but is a separate field, and no method here copies
	 * one into the other.
	 */
	private List<ResTemplateValuesDomain> resTemplateValuesList;
	private String memo;

	public String getTemplateTitle() {
		return templateTitle;
	}

	public void setTemplateTitle(String templateTitle) {
		this.templateTitle = templateTitle;
	}

	public String getTemplateApplyTarget() {
		return templateApplyTarget;
	}

	public void setTemplateApplyTarget(String templateApplyTarget) {
		this.templateApplyTarget = templateApplyTarget;
	}

	public String getTemplateContentType() {
		return templateContentType;
	}

	public void setTemplateContentType(String templateContentType) {
		this.templateContentType = templateContentType;
	}

	public Integer getTemplateSort() {
		return templateSort;
	}

	public void setTemplateSort(Integer templateSort) {
		this.templateSort = templateSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<ResTemplateValuesDomain> getTemplateValuesList() {
		return templateValuesList;
	}

	public void setTemplateValuesList(List<ResTemplateValuesDomain> templateValuesList) {
		this.templateValuesList = templateValuesList;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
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

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public List<ResTemplateValuesDomain> getResTemplateValuesList() {
		return resTemplateValuesList;
	}

	public void setResTemplateValuesList(List<ResTemplateValuesDomain> resTemplateValuesList) {
		this.resTemplateValuesList = resTemplateValuesList;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Boolean getTemplateEnable() {
		return templateEnable;
	}

	public void setTemplateEnable(Boolean templateEnable) {
		this.templateEnable = templateEnable;
	}
}
