/*
 * Describes one play session of a draw-coupon activity: its own id and code, the activity and
 * config it belongs to, its time window, the activity end time, two coded rules and the coupons
 * offered in it. The coupons sit in pmActivityDrawCouponPlayCouponList, a list of
 * PmActivityDrawCouponPlayCouponDomain whose entries carry this session's id and code under the
 * same field names. All members are plain accessors with no checks, so nothing ensures that
 * playBeginTime precedes playEndTime or that the list is non-null.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PmActivityDrawCouponPlayDomain extends BaseDomain implements Serializable {
	@ColumnName("主键ID")
	private Integer drawCouponPlayId;

	@ColumnName("主键CODE")
	private String drawCouponPlayCode;

	@ColumnName("活动主键")
	private Integer drawCouponId;

	@ColumnName("活动CODE")
	private String drawCouponCode;

	@ColumnName("活动配置CODE")
	private String drawCouponPlayConfigCode;

	/**
	 * The session window is held as java.util.Date values. Date is mutable and the getter returns
	 * the stored instance itself, so changing the returned object changes this session.
	 */
	@ColumnName("开始时间")
	private Date playBeginTime;

	@ColumnName("结束时间")
	private Date playEndTime;

	/**
	 * The activity end time is kept beside the session window, because the claim rule below
	 * chooses between the session end and this activity end.
	 */
	@ColumnName("活动结束时间")
	private Date activityEndTime;

	/**
	 * Claim rule; its label maps 0 to the end of the session and 1 to the end of the activity. As
	 * a raw Integer it also accepts null or any other value.
	 */
	@ColumnName("领取规则0：场次结束1：活动结束")
	private Integer drawCouponPlayType;

	/**
	 * Claim restriction; its label maps 0 to everyone and 1 to specified recipients.
	 */
	@ColumnName("领取限制0：所有人1：指定")
	private Integer drawType;

	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

    @ColumnName("租户CODE")
    private String tenantCode;
    
 
 
	/**
	 * Child coupons of this session. The field is typed only as List, so Java serialization of
	 * this object succeeds only if the list implementation assigned is itself serializable.
	 */
	private List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponList;
	 
    
	public List<PmActivityDrawCouponPlayCouponDomain> getPmActivityDrawCouponPlayCouponList() {
		return pmActivityDrawCouponPlayCouponList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
	 * the list returned by the getter, show through this object.
	 */
	public void setPmActivityDrawCouponPlayCouponList(
			List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponList) {
		this.pmActivityDrawCouponPlayCouponList = pmActivityDrawCouponPlayCouponList;
	}

	public Integer getDrawCouponPlayId() {
		return drawCouponPlayId;
	}

	public void setDrawCouponPlayId(Integer drawCouponPlayId) {
		this.drawCouponPlayId = drawCouponPlayId;
	}

	public String getDrawCouponPlayCode() {
		return drawCouponPlayCode;
	}

	public void setDrawCouponPlayCode(String drawCouponPlayCode) {
		this.drawCouponPlayCode = drawCouponPlayCode;
	}

	public Integer getDrawCouponId() {
		return drawCouponId;
	}

	public void setDrawCouponId(Integer drawCouponId) {
		this.drawCouponId = drawCouponId;
	}

	public String getDrawCouponCode() {
		return drawCouponCode;
	}

	public void setDrawCouponCode(String drawCouponCode) {
		this.drawCouponCode = drawCouponCode;
	}

	public String getDrawCouponPlayConfigCode() {
		return drawCouponPlayConfigCode;
	}

	public void setDrawCouponPlayConfigCode(String drawCouponPlayConfigCode) {
		this.drawCouponPlayConfigCode = drawCouponPlayConfigCode;
	}

	public Date getPlayBeginTime() {
		return playBeginTime;
	}

	public void setPlayBeginTime(Date playBeginTime) {
		this.playBeginTime = playBeginTime;
	}

	public Date getPlayEndTime() {
		return playEndTime;
	}

	public void setPlayEndTime(Date playEndTime) {
		this.playEndTime = playEndTime;
	}

	public Date getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(Date activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public Integer getDrawCouponPlayType() {
		return drawCouponPlayType;
	}

	public void setDrawCouponPlayType(Integer drawCouponPlayType) {
		this.drawCouponPlayType = drawCouponPlayType;
	}

	public Integer getDrawType() {
		return drawType;
	}

	public void setDrawType(Integer drawType) {
		this.drawType = drawType;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	 
	 
}
