/*
 * Carries one bidding information record as a plain property holder: each of its seventeen fields
 * has a getter that returns it and a setter that assigns it, with no checks. The source fields
 * (code, id, name and url) are stored as separate plain values, so nothing here keeps them
 * consistent with each other. No method enforces required fields, so any field may be null when
 * read.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmBiddingInformationDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Date is mutable, and the setter keeps the caller's reference while the getter hands back
	 * that same object, so changing the Date afterwards changes this bean's value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String informationCode;
	/**
	 * Held as a String beside the Date in informationDateFormate; the two are set separately and
	 * nothing here parses one into the other, so they can disagree or one can be null while the
	 * other is set.
	 */
	private String informationDate;
	private Date informationDateFormate;
	private Integer informationId;
	private String informationTitle;
	private String originalInfo;
	private String showUrl;
	private String sourceCode;
	private Integer sourceId;
	private String sourceName;
	private String sourceUrl;
	private String tenantCode;
	/**
	 * Boolean wrapper with three states: true, false, and null when never set; writing if
	 * (getTopValue()) throws NullPointerException in the null case.
	 */
	private Boolean topValue;
	private String uuIdValue;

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

	public String getInformationCode() {
		return informationCode;
	}

	public void setInformationCode(String informationCode) {
		this.informationCode = informationCode;
	}

	public String getInformationDate() {
		return informationDate;
	}

	public void setInformationDate(String informationDate) {
		this.informationDate = informationDate;
	}

	public Date getInformationDateFormate() {
		return informationDateFormate;
	}

	public void setInformationDateFormate(Date informationDateFormate) {
		this.informationDateFormate = informationDateFormate;
	}

	public Integer getInformationId() {
		return informationId;
	}

	public void setInformationId(Integer informationId) {
		this.informationId = informationId;
	}

	public String getInformationTitle() {
		return informationTitle;
	}

	public void setInformationTitle(String informationTitle) {
		this.informationTitle = informationTitle;
	}

	public String getOriginalInfo() {
		return originalInfo;
	}

	public void setOriginalInfo(String originalInfo) {
		this.originalInfo = originalInfo;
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

	public Boolean getTopValue() {
		return topValue;
	}

	public void setTopValue(Boolean topValue) {
		this.topValue = topValue;
	}

	public String getUuIdValue() {
		return uuIdValue;
	}

	public void setUuIdValue(String uuIdValue) {
		this.uuIdValue = uuIdValue;
	}
}
