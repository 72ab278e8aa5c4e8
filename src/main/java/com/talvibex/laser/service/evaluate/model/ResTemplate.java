/*
 * Holds one template as a mutable, serializable bean together with its value lists.
 * resTemplateValuesList is typed to ResTemplateValues, while templateValuesList and
 * templateValuesReList hold untyped Objects, so their elements are not checked at compile time.
 * The accessors store and return the list references themselves, with no copy, sort or null guard.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResTemplate: the properties its callers get and set.
 */
public class ResTemplate implements Serializable {

	/**
	 * Held at 1. Serialization also walks the three lists, so each element must itself be
	 * Serializable or writing fails with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	private Boolean templateEnable;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String templateCode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Its elements are ResTemplateValues, which are Serializable. Each element carries its own
	 * templateCode, and nothing here keeps that equal to this template's templateCode.
	 */
	private List<ResTemplateValues> resTemplateValuesList;
	private String templateTitle;
	private String templateApplyTarget;
	private String templateContentType;
	/**
	 * Stored only; no list in this class is ordered by it.
	 */
	private Integer templateSort;
	/**
	 * Typed List<Object>, so any element type is accepted and a reader must cast each element
	 * itself.
	 */
	private List<Object> templateValuesList;
	private Integer templateId;
	private List<Object> templateValuesReList;
	private String memo;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, so adding or removing through it changes this template.
	 * Returns null when the list was never set.
	 */
	public List<ResTemplateValues> getResTemplateValuesList() {
		return resTemplateValuesList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show here.
	 */
	public void setResTemplateValuesList(List<ResTemplateValues> resTemplateValuesList) {
		this.resTemplateValuesList = resTemplateValuesList;
	}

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

	public List<Object> getTemplateValuesList() {
		return templateValuesList;
	}

	public void setTemplateValuesList(List<Object> templateValuesList) {
		this.templateValuesList = templateValuesList;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public List<Object> getTemplateValuesReList() {
		return templateValuesReList;
	}

	public void setTemplateValuesReList(List<Object> templateValuesReList) {
		this.templateValuesReList = templateValuesReList;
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
