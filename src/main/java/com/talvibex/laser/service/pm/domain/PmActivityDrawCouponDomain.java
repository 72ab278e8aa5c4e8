/*
 * Holds a record keyed by drawCouponCode, with a name and type, a time window and cycle, a play
 * count, a gift pack reference by code and id, audit fields, and two child lists,
 * pmActivityDrawCouponPlayConfigList and pmActivityGiftPackDetailList. Each
 * PmActivityDrawCouponPlayConfigDomain entry repeats drawCouponCode, which links it back to this
 * record when the caller sets both. All fields start null, and the setters store what they get
 * without checks.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityDrawCouponDomain extends BaseDomain {
	/**
	 * The begin and end Dates are mutable objects returned as stored, so a caller editing one in
	 * place shifts this window; they are Dates here, while PmActivityDrawCouponPlayConfigDomain
	 * keeps its begin and end times as Strings.
	 */
	private Date activityBeginTime;
	/**
	 * activityCycle, drawType and playNum are nullable Integers; int n = getPlayNum() on an unset
	 * value throws NullPointerException.
	 */
	private Integer activityCycle;
	private Date activityEndTime;
	private Integer dataState;
	private String drawCouponCode;
	private Integer drawCouponId;
	private String drawCouponName;
	private Integer drawType;
	/**
	 * giftPackCode and giftPackId are set independently, so nothing keeps the code and the id
	 * pointing at the same gift pack.
	 */
	private String giftPackCode;
	private Integer giftPackId;
	private Date gmtCreate;
	/**
	 * gmtCreatePer and gmtModifiedPer are plain Strings filled by callers; no code here records
	 * who changed the object.
	 */
	private String gmtCreatePer;
	private Date gmtModified;
	private String gmtModifiedPer;
	private String memo;
	private Integer playNum;
	/**
	 * Both lists are stored and returned by reference without copies, so an unset list is null and
	 * a caller's later changes to a passed list show up here.
	 */
	private List<PmActivityDrawCouponPlayConfigDomain> pmActivityDrawCouponPlayConfigList;
	private List<PmActivityGiftPackDetailDomain> pmActivityGiftPackDetailList;
	private String tenantCode;

	public Date getActivityBeginTime() {
		return activityBeginTime;
	}

	public void setActivityBeginTime(Date activityBeginTime) {
		this.activityBeginTime = activityBeginTime;
	}

	public Integer getActivityCycle() {
		return activityCycle;
	}

	public void setActivityCycle(Integer activityCycle) {
		this.activityCycle = activityCycle;
	}

	public Date getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(Date activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDrawCouponCode() {
		return drawCouponCode;
	}

	public void setDrawCouponCode(String drawCouponCode) {
		this.drawCouponCode = drawCouponCode;
	}

	public Integer getDrawCouponId() {
		return drawCouponId;
	}

	public void setDrawCouponId(Integer drawCouponId) {
		this.drawCouponId = drawCouponId;
	}

	public String getDrawCouponName() {
		return drawCouponName;
	}

	public void setDrawCouponName(String drawCouponName) {
		this.drawCouponName = drawCouponName;
	}

	public Integer getDrawType() {
		return drawType;
	}

	public void setDrawType(Integer drawType) {
		this.drawType = drawType;
	}

	public String getGiftPackCode() {
		return giftPackCode;
	}

	public void setGiftPackCode(String giftPackCode) {
		this.giftPackCode = giftPackCode;
	}

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getPlayNum() {
		return playNum;
	}

	public void setPlayNum(Integer playNum) {
		this.playNum = playNum;
	}

	public List<PmActivityDrawCouponPlayConfigDomain> getPmActivityDrawCouponPlayConfigList() {
		return pmActivityDrawCouponPlayConfigList;
	}

	public void setPmActivityDrawCouponPlayConfigList(List<PmActivityDrawCouponPlayConfigDomain> pmActivityDrawCouponPlayConfigList) {
		this.pmActivityDrawCouponPlayConfigList = pmActivityDrawCouponPlayConfigList;
	}

	public List<PmActivityGiftPackDetailDomain> getPmActivityGiftPackDetailList() {
		return pmActivityGiftPackDetailList;
	}

	public void setPmActivityGiftPackDetailList(List<PmActivityGiftPackDetailDomain> pmActivityGiftPackDetailList) {
		this.pmActivityGiftPackDetailList = pmActivityGiftPackDetailList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
