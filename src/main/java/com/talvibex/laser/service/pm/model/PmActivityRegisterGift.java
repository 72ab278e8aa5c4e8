/*
 * Holds one register-gift activity row as a mutable bean with getters and setters only, together
 * with a list of PmActivityRegisterGiftCoupon objects. The code, name, creator, modifier, memo and
 * tenant strings are trimmed on set, and null is kept as null. Ids, flags, states and dates are
 * stored as given. No setter checks ranges or relations between fields, and the setters can be
 * called in any order.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;
import java.util.List;

public class PmActivityRegisterGift
{
    /**
     * 主键id
     */
    private Integer registerGiftId;
    /**
     * 注册送优惠券编码
     */
    private String registerGiftCode;
    /**
     * 注册送优惠券活动名称
     */
    private String registerGiftName;
    /**
     * 有效期开始时间
     */
    private Date activityBeginTime;
    /**
     * 有效期结束时间
     */
    private Date activityEndTime;
    /**
     * 是否长期
     */
    private Integer permanentType;
    /**
     * 发放类型
     */
    private Integer drawType;
    /**
     * 活动状态
     */
    private Integer drawStatus;
    /**
     * 礼包id
     */
    private Integer giftPackId;
    /**
     * 创建时间
     */
    private Date gmtCreate;
    /**
     * 创建人
     */
    private String gmtCreatePer;
    /**
     * 修改时间
     */
    private Date gmtModified;
    /**
     * 修改人
     */
    private String gmtModifiedPer;
    /**
     * 数据状态
     */
    private Integer dataState;
    /**
     * 备注
     */
    private String memo;
    /**
     * 租户编码
     */
    private String tenantCode;
    
    /**
     * The coupon list starts as null, not empty. Callers that iterate
     * getPmActivityRegisterGiftCouponList() before it has been set must allow for null.
     */
    private List<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCouponList;

    public List<PmActivityRegisterGiftCoupon> getPmActivityRegisterGiftCouponList() {
		return pmActivityRegisterGiftCouponList;
	}

	/**
	 * The setter keeps the caller's own list object. Adding or removing entries in that list
	 * afterwards changes what the getter returns, and one list can be shared by several gift
	 * objects.
	 */
	public void setPmActivityRegisterGiftCouponList(List<PmActivityRegisterGiftCoupon> pmActivityRegisterGiftCouponList) {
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
        this.registerGiftCode = registerGiftCode == null ? null : registerGiftCode.trim();
    }

    public String getRegisterGiftName() {
        return registerGiftName;
    }

    public void setRegisterGiftName(String registerGiftName) {
        // registerGiftName is trimmed on set, so " Spring gift " is stored as "Spring gift".
        this.registerGiftName = registerGiftName == null ? null : registerGiftName.trim();
    }

    public Date getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(Date activityBeginTime) {
        // activityBeginTime and activityEndTime are stored by reference, with no check that the
        // begin time comes before the end time. Neither setter looks at permanentType, so a
        // long-term flag and a fixed end date can both be set.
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
        // drawType and drawStatus are plain Integers with no check on allowed values; any number
        // or null is kept.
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
        // giftPackId holds only the numeric id; no pack object is loaded or kept with it.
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
        this.gmtCreatePer = gmtCreatePer == null ? null : gmtCreatePer.trim();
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
        this.gmtModifiedPer = gmtModifiedPer == null ? null : gmtModifiedPer.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // tenantCode gets the same trim-and-null handling as the other strings, so " T1" and "T1"
        // end up equal.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
