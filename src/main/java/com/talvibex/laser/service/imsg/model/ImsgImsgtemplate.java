/*
 * Holds one template row as a mutable bean: plain fields with getters and setters, no checks, and
 * every field null until set. It has no equals or hashCode, so two instances with equal fields are
 * still unequal.
 */
package com.talvibex.laser.service.imsg.model;

import java.util.Date;

/**
 * 站内信模板（imsg_imsgtemplate）：内容中的占位符由参数替换。
 */
public class ImsgImsgtemplate {

	private Integer imsgtemplateId;
	private String imsgtemplateCode;
	private String imsgtemplateName;
	private String imsgtemplateDes;
	/**
	 * imsgtemplateContent is kept exactly as given. This class does no substitution of its own,
	 * and any String, null included, is accepted.
	 */
	private String imsgtemplateContent;
	private String tenantCode;
	/**
	 * dataState takes any Integer without a range check. A null here reads back as null, and
	 * unboxing it to an int throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Dates are stored and returned by reference, so mutating one outside the bean changes the
	 * value held here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getImsgtemplateId() {
		return imsgtemplateId;
	}

	public void setImsgtemplateId(Integer imsgtemplateId) {
		this.imsgtemplateId = imsgtemplateId;
	}

	public String getImsgtemplateCode() {
		return imsgtemplateCode;
	}

	public void setImsgtemplateCode(String imsgtemplateCode) {
		this.imsgtemplateCode = imsgtemplateCode;
	}

	public String getImsgtemplateName() {
		return imsgtemplateName;
	}

	public void setImsgtemplateName(String imsgtemplateName) {
		this.imsgtemplateName = imsgtemplateName;
	}

	public String getImsgtemplateDes() {
		return imsgtemplateDes;
	}

	public void setImsgtemplateDes(String imsgtemplateDes) {
		this.imsgtemplateDes = imsgtemplateDes;
	}

	public String getImsgtemplateContent() {
		return imsgtemplateContent;
	}

	public void setImsgtemplateContent(String imsgtemplateContent) {
		this.imsgtemplateContent = imsgtemplateContent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
