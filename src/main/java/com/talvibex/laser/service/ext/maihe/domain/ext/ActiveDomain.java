/*
 * Holds one activity application as a plain bean: who applied, from which department and brand,
 * and when. It also carries an attachment link, a validity window, and a nested rebate part and
 * promotion part. Every setter stores the given value or reference as is, with no checks.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import java.util.Date;

/**
 * An activity application sent to the OA (maihe's busStore.sendActiveToOa): its grant type (RebActivePromotionEnums)
 * and the rebate or promotion it carries.
 */
public class ActiveDomain {

	private String tenantCode;
	private String grantNo;
	private String applayNo;
	private String grantType;
	/**
	 * applyDate is kept as text while startTime and endTime are Date, so its format is whatever
	 * the sender supplies; nothing here parses it or compares it with the start and end window.
	 */
	private String applyDate;
	private String applyPerson;
	private String applyDepart;
	private String brandName;
	private String attachUrl;
	private Date startTime;
	private Date endTime;
	/**
	 * activeRebate and activePromotion are independent fields. Nothing in this class makes exactly
	 * one of them set or ties the choice to grantType, so readers must null-check both.
	 */
	private ActiveRebateDomain activeRebate;
	private ActivePromotionDomain activePromotion;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public String getApplayNo() {
		return applayNo;
	}

	public void setApplayNo(String applayNo) {
		this.applayNo = applayNo;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getAttachUrl() {
		return attachUrl;
	}

	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public ActiveRebateDomain getActiveRebate() {
		return activeRebate;
	}

	public void setActiveRebate(ActiveRebateDomain activeRebate) {
		this.activeRebate = activeRebate;
	}

	public ActivePromotionDomain getActivePromotion() {
		return activePromotion;
	}

	public void setActivePromotion(ActivePromotionDomain activePromotion) {
		this.activePromotion = activePromotion;
	}
}
