/*
 * Holds one score detail: the scored object, score and template references, an integer
 * scoreDetailEnum, a total and a score as Double, an enable flag, appmanageIcode, codes, an id, a
 * state, a memo and timestamps. All properties are pass-through getter and setter pairs. The class
 * does not compute, compare or bound the score against the total, so any ratio or limit is left to
 * the code that reads them.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * ResScoreDetailDomain: the properties its callers get and set.
 */
public class ResScoreDetailDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String scoreDetailObject;
	private String scoreCode;
	private String templateCode;
	private String templateTitle;
	/**
	 * Plain Integer with no enum type behind it, so any int value or null can be stored here.
	 */
	private Integer scoreDetailEnum;
	/**
	 * Double lets null mean an unset total. Because it is binary floating point, values such as
	 * 0.1 are not exact, and sums of them can differ slightly from decimal arithmetic.
	 */
	private Double scoreDetailTotal;
	private String tenantCode;
	private Integer scoreDetailId;
	private String appmanageIcode;
	/**
	 * Nothing keeps scoreDetailScore at or below scoreDetailTotal; a score of 12.0 against a total
	 * of 10.0 is stored as given.
	 */
	private Double scoreDetailScore;
	/**
	 * Boolean flag that may be null as well as true or false; unboxing null throws
	 * NullPointerException.
	 */
	private Boolean scoreDetailEnable;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String scoreDetailCode;
	private String memo;

	public String getScoreDetailObject() {
		return scoreDetailObject;
	}

	public void setScoreDetailObject(String scoreDetailObject) {
		this.scoreDetailObject = scoreDetailObject;
	}

	public String getScoreCode() {
		return scoreCode;
	}

	public void setScoreCode(String scoreCode) {
		this.scoreCode = scoreCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateTitle() {
		return templateTitle;
	}

	public void setTemplateTitle(String templateTitle) {
		this.templateTitle = templateTitle;
	}

	public Integer getScoreDetailEnum() {
		return scoreDetailEnum;
	}

	public void setScoreDetailEnum(Integer scoreDetailEnum) {
		this.scoreDetailEnum = scoreDetailEnum;
	}

	/**
	 * Returns the boxed Double as stored; assigning it to a double when it is null throws
	 * NullPointerException.
	 */
	public Double getScoreDetailTotal() {
		return scoreDetailTotal;
	}

	public void setScoreDetailTotal(Double scoreDetailTotal) {
		this.scoreDetailTotal = scoreDetailTotal;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScoreDetailId() {
		return scoreDetailId;
	}

	public void setScoreDetailId(Integer scoreDetailId) {
		this.scoreDetailId = scoreDetailId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Double getScoreDetailScore() {
		return scoreDetailScore;
	}

	public void setScoreDetailScore(Double scoreDetailScore) {
		this.scoreDetailScore = scoreDetailScore;
	}

	public Boolean getScoreDetailEnable() {
		return scoreDetailEnable;
	}

	public void setScoreDetailEnable(Boolean scoreDetailEnable) {
		this.scoreDetailEnable = scoreDetailEnable;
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

	public String getScoreDetailCode() {
		return scoreDetailCode;
	}

	public void setScoreDetailCode(String scoreDetailCode) {
		this.scoreDetailCode = scoreDetailCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
