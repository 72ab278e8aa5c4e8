/*
 * Holds one promotion record's values in private fields and exposes each through a plain getter
 * and setter pair, with no validation and no equals, hashCode or toString override. Every field
 * starts as null, and each setter just stores what it is given, so a caller fills the object field
 * by field and reads it back unchanged. Nothing in the class links one field to another.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionBase {
	/**
	 * Fields have no defaults, so an object built with the no-argument constructor reports null
	 * from every getter until the matching setter runs.
	 */
	private String appmanageIcode;
	/**
	 * This is a boxed Integer rather than an int, so null is a legal value; unboxing a null
	 * dataState into an int in calling code throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String pbCode;
	private Integer pbId;
	private String pbLogo;
	/**
	 * priority and promotionPriority are separate fields with separate accessors, and setting one
	 * leaves the other as it was.
	 */
	private Integer priority;
	private String promotionInType;
	private String promotionName;
	private Integer promotionPriority;
	private Integer promotionShar;
	private Integer sharetype;
	private String tenantCode;
	private String goodsType;
	/**
	 * This is typed as Integer while the neighbouring pbOpblance is a String, so the two can't be
	 * compared or copied into each other without a conversion.
	 */
	private Integer pbBlancetype;
	private String pbName;
	private String pbOpblance;
	private String pbType;
	/**
	 * Like the two priority fields, promotionFsort and promotionSort are stored independently, and
	 * no code here derives one from the other.
	 */
	private Integer promotionFsort;
	private Integer promotionSort;
	private String userType;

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

	/**
	 * Returns the stored Date itself, not a copy. Date is mutable, so a caller that changes the
	 * returned object also changes this bean's value.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference as it is, so later changes the caller makes to that Date
	 * show through getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public Integer getPbId() {
		return pbId;
	}

	public void setPbId(Integer pbId) {
		this.pbId = pbId;
	}

	public String getPbLogo() {
		return pbLogo;
	}

	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionPriority() {
		return promotionPriority;
	}

	public void setPromotionPriority(Integer promotionPriority) {
		this.promotionPriority = promotionPriority;
	}

	public Integer getPromotionShar() {
		return promotionShar;
	}

	public void setPromotionShar(Integer promotionShar) {
		this.promotionShar = promotionShar;
	}

	public Integer getSharetype() {
		return sharetype;
	}

	public void setSharetype(Integer sharetype) {
		this.sharetype = sharetype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public Integer getPbBlancetype() {
		return pbBlancetype;
	}

	public void setPbBlancetype(Integer pbBlancetype) {
		this.pbBlancetype = pbBlancetype;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getPbOpblance() {
		return pbOpblance;
	}

	public void setPbOpblance(String pbOpblance) {
		this.pbOpblance = pbOpblance;
	}

	public String getPbType() {
		return pbType;
	}

	public void setPbType(String pbType) {
		this.pbType = pbType;
	}

	public Integer getPromotionFsort() {
		return promotionFsort;
	}

	public void setPromotionFsort(Integer promotionFsort) {
		this.promotionFsort = promotionFsort;
	}

	public Integer getPromotionSort() {
		return promotionSort;
	}

	public void setPromotionSort(Integer promotionSort) {
		this.promotionSort = promotionSort;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
