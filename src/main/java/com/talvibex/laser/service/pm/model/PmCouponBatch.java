/*
 * Holds one batch record in eleven private fields, six of them Dates, each exposed by a plain
 * getter and setter. Setters store what they are given without checks, so an end time before the
 * begin time, or a receive start after both, is accepted, and every field stays null until set.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmCouponBatch {
	private String couponBatchCode;
	private Integer couponBatchId;
	/**
	 * A String here, while PmPromotion keeps a field of the same name as an Integer; copying
	 * between the two needs a conversion, and Integer.valueOf throws NumberFormatException on text
	 * that is not a number.
	 */
	private String couponBatchOrgin;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private Date promotionBegintime;
	private Date promotionEndtime;
	private Date promotionShowstime;
	private Date receiveStart;
	private String tenantCode;

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public Integer getCouponBatchId() {
		return couponBatchId;
	}

	public void setCouponBatchId(Integer couponBatchId) {
		this.couponBatchId = couponBatchId;
	}

	public String getCouponBatchOrgin() {
		return couponBatchOrgin;
	}

	public void setCouponBatchOrgin(String couponBatchOrgin) {
		this.couponBatchOrgin = couponBatchOrgin;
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

	/**
	 * Returns the stored Date itself rather than a copy; Date is mutable, so a caller that calls
	 * setTime on the result changes this bean as well.
	 */
	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public Date getPromotionShowstime() {
		return promotionShowstime;
	}

	public void setPromotionShowstime(Date promotionShowstime) {
		this.promotionShowstime = promotionShowstime;
	}

	public Date getReceiveStart() {
		return receiveStart;
	}

	public void setReceiveStart(Date receiveStart) {
		this.receiveStart = receiveStart;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
