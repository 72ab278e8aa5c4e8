/*
 * Holds one score record as plain properties: each getter returns its field as stored and each
 * setter replaces it, with no checks, defaults or conversions. All fields are boxed or reference
 * types, so any property never set reads as null. The detail list is kept by reference and not
 * copied, so a caller who changes the list it passed in or got back changes this object's list
 * too. The class is Serializable and extends BaseDomain.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResScoreDomain: the properties its callers get and set.
 */
public class ResScoreDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms written before a field change still deserialize, and added
	 * fields then come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String scoreType;
	private String memberBgCode;
	private String memberBgName;
	/**
	 * A boxed Double, so null means no value was set, and unboxing it into a double throws
	 * NullPointerException.
	 */
	private Double scoreValue;
	private String tenantCode;
	private Integer scoreId;
	private String appmanageIcode;
	private String scoreCode;
	/**
	 * Typed to the subclass ResScoreDetailReDomain, so a List of plain ResScoreDetailDomain cannot
	 * be assigned here.
	 */
	private List<ResScoreDetailReDomain> scoreDetailReDomainList;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getScoreType() {
		return scoreType;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}

	public String getMemberBgCode() {
		return memberBgCode;
	}

	public void setMemberBgCode(String memberBgCode) {
		this.memberBgCode = memberBgCode;
	}

	public String getMemberBgName() {
		return memberBgName;
	}

	public void setMemberBgName(String memberBgName) {
		this.memberBgName = memberBgName;
	}

	public Double getScoreValue() {
		return scoreValue;
	}

	public void setScoreValue(Double scoreValue) {
		this.scoreValue = scoreValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScoreId() {
		return scoreId;
	}

	public void setScoreId(Integer scoreId) {
		this.scoreId = scoreId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getScoreCode() {
		return scoreCode;
	}

	public void setScoreCode(String scoreCode) {
		this.scoreCode = scoreCode;
	}

	public List<ResScoreDetailReDomain> getScoreDetailReDomainList() {
		return scoreDetailReDomainList;
	}

	public void setScoreDetailReDomainList(List<ResScoreDetailReDomain> scoreDetailReDomainList) {
		this.scoreDetailReDomainList = scoreDetailReDomainList;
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
