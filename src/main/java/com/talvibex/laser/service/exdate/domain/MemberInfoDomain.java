/*
 * Holds loyalty member figures as plain String properties. Each has a getter and setter that store
 * and return the value unchanged, with no trimming, parsing or defaults.
 */
package com.talvibex.laser.service.exdate.domain;

public class MemberInfoDomain {

	private String loyaltyId;
	/**
	 * Point counts are strings, so arithmetic on them needs an explicit conversion such as new
	 * BigDecimal(value). That constructor throws NumberFormatException on non-numeric text and
	 * NullPointerException on null.
	 */
	private String  pointAvailable;
	private String  totalPoint;
	private String pointUsed;
	private String pointExpired;
	private String pointAboutExpire;
	private String tier;
	/**
	 * tierExpired is text like the other fields, and nothing here reads it as a date or compares
	 * it with the current time.
	 */
	private String tierExpired;
	private String gradingPoint;
	private String upgradePoint;
	/**
	 * Stored as whatever text the caller sets, with no format enforced.
	 */
	private String babyBirthYearAndMonth;
	public String getLoyaltyId() {
		return loyaltyId;
	}
	/**
	 * Each setter replaces the previous value outright, including with null.
	 */
	public void setLoyaltyId(String loyaltyId) {
		this.loyaltyId = loyaltyId;
	}
	public String getPointAvailable() {
		return pointAvailable;
	}
	public void setPointAvailable(String pointAvailable) {
		this.pointAvailable = pointAvailable;
	}
	public String getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}
	public String getPointUsed() {
		return pointUsed;
	}
	public void setPointUsed(String pointUsed) {
		this.pointUsed = pointUsed;
	}
	public String getPointExpired() {
		return pointExpired;
	}
	public void setPointExpired(String pointExpired) {
		this.pointExpired = pointExpired;
	}
	public String getPointAboutExpire() {
		return pointAboutExpire;
	}
	public void setPointAboutExpire(String pointAboutExpire) {
		this.pointAboutExpire = pointAboutExpire;
	}
	public String getTier() {
		return tier;
	}
	public void setTier(String tier) {
		this.tier = tier;
	}
	public String getTierExpired() {
		return tierExpired;
	}
	public void setTierExpired(String tierExpired) {
		this.tierExpired = tierExpired;
	}
	public String getGradingPoint() {
		return gradingPoint;
	}
	public void setGradingPoint(String gradingPoint) {
		this.gradingPoint = gradingPoint;
	}
	public String getUpgradePoint() {
		return upgradePoint;
	}
	public void setUpgradePoint(String upgradePoint) {
		this.upgradePoint = upgradePoint;
	}
	public String getBabyBirthYearAndMonth() {
		return babyBirthYearAndMonth;
	}
	public void setBabyBirthYearAndMonth(String babyBirthYearAndMonth) {
		this.babyBirthYearAndMonth = babyBirthYearAndMonth;
	}

	
	
}
