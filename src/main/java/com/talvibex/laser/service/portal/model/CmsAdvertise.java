/*
 * Holds advertise values: codes, text, paths, ordering and state numbers, plus seven fields with
 * the suffix Now that mirror seven of the base ones. Every accessor simply stores or returns its
 * own field, so nothing keeps a base field and its Now partner in step, and any copying between
 * them happens outside this class. Four more fields with their own accessors follow the Now group.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

/**
 * No constructor, equals, hashCode or toString is declared, so new instances start with every
 * field null and compare by identity.
 */
public class CmsAdvertise {

	/**
	 * Integer rather than int, so an unset state reads as null, not 0, and a check such as
	 * getDataState() == 1 throws NullPointerException while it is null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String advertiseCode;
	private Integer advertiseId;
	private String tenantCode;
	private String advertiseCon;
	private String advertiseName;
	/**
	 * A null order makes Comparator.comparing(CmsAdvertise::getAdvertiseOrder) throw
	 * NullPointerException on the first null it compares during a sort.
	 */
	private Integer advertiseOrder;
	private String advertisePath;
	private String advertisePlace;
	private String advertiseRemark;
	private Integer advertiseType;
	private String advertiseUrl;
	private Integer dataOpbillstate;
	/**
	 * Holds a Date, while releaseday holds a String; the class converts neither into the other, so
	 * the two can disagree.
	 */
	private Date advelinkReleasetime;
	private String tginfoMenuCode;
	private String appmanageIcode;
	private String memberName;
	private String memberPhone;
	private String releaseday;
	/**
	 * Each Now field from here to advertisePlaceNow has a base field of the same name and type
	 * without the suffix, for example advertiseOrderNow and advertiseOrder are both Integer, and
	 * setting one never changes the other.
	 */
	private String advertiseNameNow;
	private Integer advertiseTypeNow;
	private String advertiseRemarkNow;
	private String advertiseUrlNow;
	private Integer advertiseOrderNow;
	private String advertisePathNow;
	private String advertisePlaceNow;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, and the setters keep the caller's instance, so calling
	 * setTime on either side changes this object's timestamp as well.
	 */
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

	public String getAdvertiseCode() {
		return advertiseCode;
	}

	public void setAdvertiseCode(String advertiseCode) {
		this.advertiseCode = advertiseCode;
	}

	/**
	 * Returns null until set, and assigning that result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getAdvertiseId() {
		return advertiseId;
	}

	public void setAdvertiseId(Integer advertiseId) {
		this.advertiseId = advertiseId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * advertiseCon has no Now partner, unlike advertiseName and the six other fields mirrored
	 * below.
	 */
	public String getAdvertiseCon() {
		return advertiseCon;
	}

	public void setAdvertiseCon(String advertiseCon) {
		this.advertiseCon = advertiseCon;
	}

	public String getAdvertiseName() {
		return advertiseName;
	}

	public void setAdvertiseName(String advertiseName) {
		this.advertiseName = advertiseName;
	}

	public Integer getAdvertiseOrder() {
		return advertiseOrder;
	}

	public void setAdvertiseOrder(Integer advertiseOrder) {
		this.advertiseOrder = advertiseOrder;
	}

	public String getAdvertisePath() {
		return advertisePath;
	}

	public void setAdvertisePath(String advertisePath) {
		this.advertisePath = advertisePath;
	}

	public String getAdvertisePlace() {
		return advertisePlace;
	}

	public void setAdvertisePlace(String advertisePlace) {
		this.advertisePlace = advertisePlace;
	}

	public String getAdvertiseRemark() {
		return advertiseRemark;
	}

	public void setAdvertiseRemark(String advertiseRemark) {
		this.advertiseRemark = advertiseRemark;
	}

	public Integer getAdvertiseType() {
		return advertiseType;
	}

	public void setAdvertiseType(Integer advertiseType) {
		this.advertiseType = advertiseType;
	}

	public String getAdvertiseUrl() {
		return advertiseUrl;
	}

	public void setAdvertiseUrl(String advertiseUrl) {
		this.advertiseUrl = advertiseUrl;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Date getAdvelinkReleasetime() {
		return advelinkReleasetime;
	}

	public void setAdvelinkReleasetime(Date advelinkReleasetime) {
		this.advelinkReleasetime = advelinkReleasetime;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	/**
	 * Stores any String, including empty or non-numeric text; no format is checked here.
	 */
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getReleaseday() {
		return releaseday;
	}

	public void setReleaseday(String releaseday) {
		this.releaseday = releaseday;
	}

	public String getAdvertiseNameNow() {
		return advertiseNameNow;
	}

	public void setAdvertiseNameNow(String advertiseNameNow) {
		this.advertiseNameNow = advertiseNameNow;
	}

	public Integer getAdvertiseTypeNow() {
		return advertiseTypeNow;
	}

	public void setAdvertiseTypeNow(Integer advertiseTypeNow) {
		this.advertiseTypeNow = advertiseTypeNow;
	}

	public String getAdvertiseRemarkNow() {
		return advertiseRemarkNow;
	}

	public void setAdvertiseRemarkNow(String advertiseRemarkNow) {
		this.advertiseRemarkNow = advertiseRemarkNow;
	}

	public String getAdvertiseUrlNow() {
		return advertiseUrlNow;
	}

	public void setAdvertiseUrlNow(String advertiseUrlNow) {
		this.advertiseUrlNow = advertiseUrlNow;
	}

	public Integer getAdvertiseOrderNow() {
		return advertiseOrderNow;
	}

	public void setAdvertiseOrderNow(Integer advertiseOrderNow) {
		this.advertiseOrderNow = advertiseOrderNow;
	}

	public String getAdvertisePathNow() {
		return advertisePathNow;
	}

	public void setAdvertisePathNow(String advertisePathNow) {
		this.advertisePathNow = advertisePathNow;
	}

	public String getAdvertisePlaceNow() {
		return advertisePlaceNow;
	}

	public void setAdvertisePlaceNow(String advertisePlaceNow) {
		this.advertisePlaceNow = advertisePlaceNow;
	}

	/** kind: 0 advert, 1 link (the portal pages set and list it) */
	private String advertiseKind;

	/**
	 * advertiseKind is a String while advertiseType is an Integer, so equals between them is
	 * always false; compare the text instead, as in "1".equals(getAdvertiseKind()).
	 */
	public String getAdvertiseKind() {
		return advertiseKind;
	}

	public void setAdvertiseKind(String advertiseKind) {
		this.advertiseKind = advertiseKind;
	}

	/** the user who saved it */
	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/** the advert's label as released, as the device app's advert list reads it (024_dev DeviceCon) */
	private String advertiseLableNow;

	/**
	 * Unlike the seven Now fields above, this one has no base advertiseLable field in this class
	 * to pair with.
	 */
	public String getAdvertiseLableNow() {
		return advertiseLableNow;
	}

	public void setAdvertiseLableNow(String advertiseLableNow) {
		this.advertiseLableNow = advertiseLableNow;
	}

	/** the area the advert is shown in (the broker pages; not kept in cms_advertise) */
	private String advertiseBillno;

	public String getAdvertiseBillno() {
		return advertiseBillno;
	}

	/**
	 * Keeps the reference as given; passing null clears the value and no default is put in its
	 * place.
	 */
	public void setAdvertiseBillno(String advertiseBillno) {
		this.advertiseBillno = advertiseBillno;
	}
}
