/*
 * Holds one discount activity as a plain bean: its id, code and name, discount type, amount and
 * ratio fields, useCoupon value, creation and modification stamps, tenant, freight template,
 * active time window and discount goods. No field is validated or derived from another. Each
 * setter stores its value as given, except six (code, name, creator, modifier, memo, tenant),
 * which first trim surrounding whitespace and pass null through unchanged.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PmActivityDiscount {
    /**
     * Integer rather than int, so it stays null until set.
     */
    private Integer activityDiscountId;

    private String activityDiscountCode; //折扣活动编码

    private String activityDiscountName; //折扣活动名称

    /**
     * Stored as a raw Integer; nothing here restricts it to the listed values, so any number or
     * null is accepted.
     */
    private Integer activityDiscountType; //1 单商品折扣，2组合商品折扣，3多商品折扣

    private BigDecimal activityDiscountAmount; //折扣金额

    private BigDecimal discountNum; //折扣商品的笔例

    private BigDecimal purchaseDiscountNum; //活动商品要购买的笔例

    /**
     * The Once, Totle and Remainder values are stored independently; nothing here keeps them
     * consistent with purchaseDiscountNum or with each other.
     */
    private BigDecimal purchaseDiscountNumOnce;

    private BigDecimal purchaseDiscountNumTotle;

    private BigDecimal purchaseDiscountNumRemainder;

    /**
     * Integer rather than boolean, with no range check on what is stored.
     */
    private Integer useCoupon;

    private Date gmtCreate;

    private String gmtCreatePer;

    private Date gmtModified;

    private String gmtModifiedPer;

    private Integer dataState;

    private String memo;

    private String tenantCode; //租户

    private String freightTemCode; //包邮包税模板编码

    private String freightTemName; //包邮包税模板名称
    
    private Date activityBeginTime; //活动开始时间
    
    private Date activityEndTime; //活动结束时间
    
    /**
     * Null until set; no empty list is created by default.
     */
    private List<PmActivityDiscountGoods> pmActivityDiscountGoodsList;

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this activity's begin time.
     */
    public Date getActivityBeginTime() {
		return activityBeginTime;
	}

	/**
	 * Keeps the caller's Date reference without copying it; no ordering against activityEndTime is
	 * checked here.
	 */
	public void setActivityBeginTime(Date activityBeginTime) {
		this.activityBeginTime = activityBeginTime;
	}

	public Date getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(Date activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	/**
	 * Returns the live list, so adding or removing goods through it alters this object.
	 */
	public List<PmActivityDiscountGoods> getPmActivityDiscountGoodsList() {
		return pmActivityDiscountGoodsList;
	}

	public void setPmActivityDiscountGoodsList(List<PmActivityDiscountGoods> pmActivityDiscountGoodsList) {
		this.pmActivityDiscountGoodsList = pmActivityDiscountGoodsList;
	}

	public Integer getActivityDiscountId() {
        return activityDiscountId;
    }

    public void setActivityDiscountId(Integer activityDiscountId) {
        this.activityDiscountId = activityDiscountId;
    }

    public String getActivityDiscountCode() {
        return activityDiscountCode;
    }

    public void setActivityDiscountCode(String activityDiscountCode) {
        // Example: "  D01 " is stored as "D01", and null stays null, so the getter may return a
        // shorter string than was passed in.
        this.activityDiscountCode = activityDiscountCode == null ? null : activityDiscountCode.trim();
    }

    public String getActivityDiscountName() {
        return activityDiscountName;
    }

    public void setActivityDiscountName(String activityDiscountName) {
        this.activityDiscountName = activityDiscountName == null ? null : activityDiscountName.trim();
    }

    public Integer getActivityDiscountType() {
        return activityDiscountType;
    }

    public void setActivityDiscountType(Integer activityDiscountType) {
        this.activityDiscountType = activityDiscountType;
    }

    public BigDecimal getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    /**
     * BigDecimal values are stored with their scale unchanged, so 10.0 and 10.00 stay unequal
     * under equals.
     */
    public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public BigDecimal getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(BigDecimal discountNum) {
        this.discountNum = discountNum;
    }

    public BigDecimal getPurchaseDiscountNum() {
        return purchaseDiscountNum;
    }

    public void setPurchaseDiscountNum(BigDecimal purchaseDiscountNum) {
        this.purchaseDiscountNum = purchaseDiscountNum;
    }

    public BigDecimal getPurchaseDiscountNumOnce() {
        return purchaseDiscountNumOnce;
    }

    public void setPurchaseDiscountNumOnce(BigDecimal purchaseDiscountNumOnce) {
        this.purchaseDiscountNumOnce = purchaseDiscountNumOnce;
    }

    public BigDecimal getPurchaseDiscountNumTotle() {
        return purchaseDiscountNumTotle;
    }

    public void setPurchaseDiscountNumTotle(BigDecimal purchaseDiscountNumTotle) {
        this.purchaseDiscountNumTotle = purchaseDiscountNumTotle;
    }

    public BigDecimal getPurchaseDiscountNumRemainder() {
        return purchaseDiscountNumRemainder;
    }

    public void setPurchaseDiscountNumRemainder(BigDecimal purchaseDiscountNumRemainder) {
        this.purchaseDiscountNumRemainder = purchaseDiscountNumRemainder;
    }

    public Integer getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(Integer useCoupon) {
        this.useCoupon = useCoupon;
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
        // Follows the same trim rule as the activity code: surrounding spaces are dropped and null
        // is kept.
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
        // Any Integer, null included, is accepted.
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
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        // Unlike the code and name, the freight template fields are stored without trimming, so
        // surrounding spaces are kept.
        this.freightTemCode = freightTemCode;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }
}
