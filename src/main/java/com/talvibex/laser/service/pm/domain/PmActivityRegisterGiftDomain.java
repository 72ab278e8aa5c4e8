/*
 * Describes a register-gift activity: its id, code and name, an activity time window, three coded
 * flags, a gift pack id, audit and tenant fields, and the coupons it grants. Those coupons are
 * PmActivityRegisterGiftCouponDomain entries held in a list, each carrying this activity's
 * registerGiftId and registerGiftCode under the same field names. Every method is a plain
 * accessor. Nothing here checks that the begin time precedes the end time or that the coded flags
 * hold only their labelled values.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PmActivityRegisterGiftDomain extends BaseDomain implements Serializable {
	private Integer registerGiftId;

	private String registerGiftCode;

	private String registerGiftName;

	/**
	 * The activity window is held as mutable Date objects returned as stored, so a caller that
	 * changes a returned Date also alters this object.
	 */
	private Date activityBeginTime;

	private Date activityEndTime;

	/**
	 * Labelled 0 for no and 1 for yes; no code here reads this flag or relates it to the time
	 * window.
	 */
	@ColumnName("0：否1：是")
	private Integer permanentType;

	/**
	 * Labelled 0 for the user themself and 1 for the inviter.
	 */
	@ColumnName("0：本人1：邀请人")
	private Integer drawType;
	/**
	 * Labelled 0 for verified and 1 for registration succeeded.
	 */
	@ColumnName("0：已认证1：注册成功")
	private Integer drawStatus;
	/**
	 * Gift pack link, labelled 礼包ID. Only the id is held here, with no giftPackCode beside it as
	 * the pack and detail classes have.
	 */
	@ColumnName("礼包ID")
	private Integer giftPackId;

	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

	@ColumnName("租户CODE")
    private String tenantCode;

	/**
	 * Coupons of this activity. The setter keeps the caller's reference without copying, and Java
	 * serialization needs the assigned list implementation to be serializable itself.
	 */
	private List<PmActivityRegisterGiftCouponDomain> pmActivityRegisterGiftCouponList;

	public List<PmActivityRegisterGiftCouponDomain> getPmActivityRegisterGiftCouponList() {
		return pmActivityRegisterGiftCouponList;
	}

	public void setPmActivityRegisterGiftCouponList(
			List<PmActivityRegisterGiftCouponDomain> pmActivityRegisterGiftCouponList) {
		this.pmActivityRegisterGiftCouponList = pmActivityRegisterGiftCouponList;
	}

	public Integer getRegisterGiftId() {
		return registerGiftId;
	}

	public void setRegisterGiftId(Integer registerGiftId) {
		this.registerGiftId = registerGiftId;
	}

	public String getRegisterGiftCode() {
		return registerGiftCode;
	}

	public void setRegisterGiftCode(String registerGiftCode) {
		this.registerGiftCode = registerGiftCode;
	}

	public String getRegisterGiftName() {
		return registerGiftName;
	}

	public void setRegisterGiftName(String registerGiftName) {
		this.registerGiftName = registerGiftName;
	}

	public Date getActivityBeginTime() {
		return activityBeginTime;
	}

	public void setActivityBeginTime(Date activityBeginTime) {
		this.activityBeginTime = activityBeginTime;
	}

	public Date getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(Date activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public Integer getPermanentType() {
		return permanentType;
	}

	public void setPermanentType(Integer permanentType) {
		this.permanentType = permanentType;
	}

	public Integer getDrawType() {
		return drawType;
	}

	public void setDrawType(Integer drawType) {
		this.drawType = drawType;
	}

	public Integer getDrawStatus() {
		return drawStatus;
	}

	public void setDrawStatus(Integer drawStatus) {
		this.drawStatus = drawStatus;
	}

	public Integer getGiftPackId() {
		return giftPackId;
	}

	public void setGiftPackId(Integer giftPackId) {
		this.giftPackId = giftPackId;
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
