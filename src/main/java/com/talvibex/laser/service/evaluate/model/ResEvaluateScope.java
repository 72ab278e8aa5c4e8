/*
 * Holds one scope entry of an evaluation as a serializable bean. The entry carries its value, an
 * evaluateSgCode, template code, title, type and content type, and channel fields.
 * ResEvaluateGoods keeps a list of these. Each getter and setter passes its value through
 * unchanged, with no link checked between template fields.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;

/**
 * ResEvaluateScope: the properties its callers get and set.
 */
public class ResEvaluateScope implements Serializable {

	/**
	 * Because this ID is fixed at 1, instances nested in a serialized ResEvaluateGoods still read
	 * back after fields are added here. The new fields come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String evaluateScopeCode;
	/**
	 * The value is held as a String whatever templateContentType says. Nothing here parses it into
	 * a number or another type.
	 */
	private String evaluateScopeValue;
	private String evaluateSgCode;
	/**
	 * The four template fields are independent Strings. Nothing ties the title, type or content
	 * type to templateCode.
	 */
	private String templateCode;
	private String templateContentType;
	private String templateTitle;
	private String templateType;
	private String tenantCode;
	private Integer evaluateScopeId;
	private String memo;
	private String channelCode;
	private String channelName;
	/**
	 * templateValuesCode is stored separately from templateCode, with no check that the two belong
	 * together.
	 */
	private String templateValuesCode;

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

	public String getEvaluateScopeCode() {
		return evaluateScopeCode;
	}

	public void setEvaluateScopeCode(String evaluateScopeCode) {
		this.evaluateScopeCode = evaluateScopeCode;
	}

	public String getEvaluateScopeValue() {
		return evaluateScopeValue;
	}

	public void setEvaluateScopeValue(String evaluateScopeValue) {
		this.evaluateScopeValue = evaluateScopeValue;
	}

	public String getEvaluateSgCode() {
		return evaluateSgCode;
	}

	public void setEvaluateSgCode(String evaluateSgCode) {
		this.evaluateSgCode = evaluateSgCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateContentType() {
		return templateContentType;
	}

	public void setTemplateContentType(String templateContentType) {
		this.templateContentType = templateContentType;
	}

	public String getTemplateTitle() {
		return templateTitle;
	}

	public void setTemplateTitle(String templateTitle) {
		this.templateTitle = templateTitle;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getEvaluateScopeId() {
		return evaluateScopeId;
	}

	public void setEvaluateScopeId(Integer evaluateScopeId) {
		this.evaluateScopeId = evaluateScopeId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTemplateValuesCode() {
		return templateValuesCode;
	}

	public void setTemplateValuesCode(String templateValuesCode) {
		this.templateValuesCode = templateValuesCode;
	}
}
