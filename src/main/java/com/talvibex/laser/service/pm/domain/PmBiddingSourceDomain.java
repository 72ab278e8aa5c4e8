/*
 * Holds the settings of one bidding source as nineteen plain properties, each with a getter that
 * returns the field and a setter that assigns it. None of the String settings is parsed, checked
 * or normalised here, so a value read back is exactly what was last set, including null. Fields
 * are independent: setting one never changes another.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmBiddingSourceDomain extends BaseDomain {
	/**
	 * Kept as raw text; no code here parses or validates its format, so a malformed value is
	 * stored and returned unchanged.
	 */
	private String codeMap;
	private String collectionParameter;
	private String collectionUrl;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date reference and the getter returns that same object, so
	 * mutating it later also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String listPath;
	private String objectMatch;
	private String pageKey;
	/**
	 * Any String is accepted; the setter does not restrict it to a fixed set of values or change
	 * its case.
	 */
	private String requestMethod;
	/**
	 * Integer with no range check; null means it was never set, and callers that unbox it must
	 * handle that.
	 */
	private Integer responseType;
	private String showUrl;
	private String sourceCode;
	private Integer sourceId;
	private String sourceName;
	private String sourceUrl;
	private String tenantCode;
	/**
	 * Stored independently of topValue below; nothing here requires one to be set when the other
	 * is.
	 */
	private String topKey;
	/**
	 * Boolean wrapper, so reading it can give null, and unboxing that null throws
	 * NullPointerException.
	 */
	private Boolean topValue;

	public String getCodeMap() {
		return codeMap;
	}

	public void setCodeMap(String codeMap) {
		this.codeMap = codeMap;
	}

	public String getCollectionParameter() {
		return collectionParameter;
	}

	public void setCollectionParameter(String collectionParameter) {
		this.collectionParameter = collectionParameter;
	}

	public String getCollectionUrl() {
		return collectionUrl;
	}

	public void setCollectionUrl(String collectionUrl) {
		this.collectionUrl = collectionUrl;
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

	public String getListPath() {
		return listPath;
	}

	public void setListPath(String listPath) {
		this.listPath = listPath;
	}

	public String getObjectMatch() {
		return objectMatch;
	}

	public void setObjectMatch(String objectMatch) {
		this.objectMatch = objectMatch;
	}

	public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public Integer getResponseType() {
		return responseType;
	}

	public void setResponseType(Integer responseType) {
		this.responseType = responseType;
	}

	public String getShowUrl() {
		return showUrl;
	}

	public void setShowUrl(String showUrl) {
		this.showUrl = showUrl;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTopKey() {
		return topKey;
	}

	public void setTopKey(String topKey) {
		this.topKey = topKey;
	}

	public Boolean getTopValue() {
		return topValue;
	}

	public void setTopValue(Boolean topValue) {
		this.topValue = topValue;
	}
}
