/*
 * Holds one template value as plain properties, and each getter returns its field while each
 * setter stores it with no checks. templateCode is a field of its own, and nothing in this class
 * ties it to the template whose list holds this value. Every field is boxed or a reference, so
 * unset properties read as null.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * ResTemplateValuesDomain: the properties its callers get and set.
 */
public class ResTemplateValuesDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms written before a field change still deserialize, and added
	 * fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String templateCode;
	private String templateValuesScope;
	/**
	 * A Boolean with three states. Testing it directly, as in if (getTemplateValuesDel()), unboxes
	 * it and throws NullPointerException when it was never set.
	 */
	private Boolean templateValuesDel;
	/**
	 * Also null until set. Nothing in this class keeps only one value of a template marked as the
	 * default.
	 */
	private Boolean templateValuesDefault;
	/**
	 * A boxed Integer, and == between two of them compares objects, not numbers, outside the small
	 * cached range, so compare with equals or intValue.
	 */
	private Integer templateValuesSort;
	private String tenantCode;
	private Integer templateValuesId;
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String templateValuesCode;
	private String memo;

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateValuesScope() {
		return templateValuesScope;
	}

	public void setTemplateValuesScope(String templateValuesScope) {
		this.templateValuesScope = templateValuesScope;
	}

	public Boolean getTemplateValuesDel() {
		return templateValuesDel;
	}

	public void setTemplateValuesDel(Boolean templateValuesDel) {
		this.templateValuesDel = templateValuesDel;
	}

	public Boolean getTemplateValuesDefault() {
		return templateValuesDefault;
	}

	public void setTemplateValuesDefault(Boolean templateValuesDefault) {
		this.templateValuesDefault = templateValuesDefault;
	}

	public Integer getTemplateValuesSort() {
		return templateValuesSort;
	}

	public void setTemplateValuesSort(Integer templateValuesSort) {
		this.templateValuesSort = templateValuesSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getTemplateValuesId() {
		return templateValuesId;
	}

	public void setTemplateValuesId(Integer templateValuesId) {
		this.templateValuesId = templateValuesId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getTemplateValuesCode() {
		return templateValuesCode;
	}

	public void setTemplateValuesCode(String templateValuesCode) {
		this.templateValuesCode = templateValuesCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
