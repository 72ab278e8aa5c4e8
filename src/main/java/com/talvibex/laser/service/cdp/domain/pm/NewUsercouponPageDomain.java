/*
 * Holds one user-coupon record as a flat, mutable bean: the holder's brand and phone, the
 * promotion and coupon template it came from, the store and region, its validity window and use
 * details, who shared it, and the member's level. Every member is a private field with a getter
 * and setter that only read or assign, so values, nulls included, pass through unchanged. Times
 * are kept as strings and the amount as a BigDecimal; nothing here parses, validates or
 * cross-checks them.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销优惠券活动优惠券信息
 */
public class NewUsercouponPageDomain  implements Serializable{

    /**
     * Every field starts as null and stays null until its setter is called; no field is required
     * and no constructor fills any of them.
     */
    private String memberName;//品牌名称
    /**
     * The identifier is a String, not a number, so lookups and comparisons must use equals rather
     * than numeric order.
     */
    private String userCouponId;//内码
    private String memberOcode;//品牌代码
    private String memberPhone;//手机号
    private String promotionName;//推送的活动名称
    private String promotionTemplateName;//优惠券名称
    /**
     * The template id and name are set separately, so nothing keeps them describing the same
     * template.
     */
    private String promotionTemplateId;//优惠券ID
    private String promotionType;//优惠券类型
    private String couponBatch;//优惠券批次
    private String brandName;//门店品牌
    private String regionName;//区域
    private String storeName;//门店：
    private String storeCode;//门店：
    private String couponNo;//优惠券编号
    /**
     * The state is free text with no constants or checks here, so callers must agree on the exact
     * strings they store and test.
     */
    private String dataState;//使用-未使用
    /**
     * Stored as text in whatever format the caller supplied, so sorting these values compares
     * characters, not instants, unless every writer uses one fixed-width layout.
     */
    private String gmtCreate;//领取时间
    private String couponStart;//优惠券生效时间
    /**
     * Start and end are independent strings; nothing ensures the start precedes the end, so a
     * caller testing validity must parse both itself.
     */
    private String couponEnd;//优惠券过期时间
    private String useResource;//使用资源名称：签约编号
    private String useStore;//使用门店名称
    private String useGmtCreate;//使用时间
    private String contractBillcode;//合同编码
    /**
     * Compare amounts with compareTo rather than equals, because BigDecimal equals also compares
     * scale: 10.0 and 10.00 are not equal, yet compareTo returns 0.
     */
    private BigDecimal dataBmoney;//优惠券金额

    /**
     * The sharer fields are independent of the holder fields above; nothing links or fills them
     * from one another.
     */
    private String shareMemberOcode;//分享人code
    private String shareMemberName;//分享人名称
    private String receiveResource;//优惠券来源
    /**
     * Kept apart from gmtCreate; no code here copies one into the other, so each must be set on
     * its own.
     */
    private String receiveTime;//领取时间

    /**
     * The level fields are three loose strings; setting a code does not update its matching name.
     */
    private String levelName;//会员等级名称
    private String memberDisName;//店铺会员等级
    private String memberDisCode;//店铺会员等级CODE

	/**
	 * Each accessor below only reads or assigns its field, so setting null clears a value and
	 * getters can return null for any field never set.
	 */
	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getMemberDisName() {
		return memberDisName;
	}

	public void setMemberDisName(String memberDisName) {
		this.memberDisName = memberDisName;
	}

	public String getMemberDisCode() {
		return memberDisCode;
	}

	public void setMemberDisCode(String memberDisCode) {
		this.memberDisCode = memberDisCode;
	}

	public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getPromotionTemplateId() {
        return promotionTemplateId;
    }

    public void setPromotionTemplateId(String promotionTemplateId) {
        this.promotionTemplateId = promotionTemplateId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getReceiveResource() {
        return receiveResource;
    }

    public void setReceiveResource(String receiveResource) {
        this.receiveResource = receiveResource;
    }


    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberOcode() {
        return memberOcode;
    }

    public void setMemberOcode(String memberOcode) {
        this.memberOcode = memberOcode;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTemplateName() {
        return promotionTemplateName;
    }

    public void setPromotionTemplateName(String promotionTemplateName) {
        this.promotionTemplateName = promotionTemplateName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getCouponStart() {
        return couponStart;
    }

    public void setCouponStart(String couponStart) {
        this.couponStart = couponStart;
    }

    public String getCouponEnd() {
        return couponEnd;
    }

    public void setCouponEnd(String couponEnd) {
        this.couponEnd = couponEnd;
    }

    public String getUseResource() {
        return useResource;
    }

    public void setUseResource(String useResource) {
        this.useResource = useResource;
    }

    public String getUseStore() {
        return useStore;
    }

    public void setUseStore(String useStore) {
        this.useStore = useStore;
    }

    public String getUseGmtCreate() {
        return useGmtCreate;
    }

    public void setUseGmtCreate(String useGmtCreate) {
        this.useGmtCreate = useGmtCreate;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    /**
     * Returns the stored BigDecimal instance itself; since BigDecimal is immutable, a caller
     * cannot change the bean's amount through it.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getShareMemberOcode() {
        return shareMemberOcode;
    }

    public void setShareMemberOcode(String shareMemberOcode) {
        this.shareMemberOcode = shareMemberOcode;
    }

    public String getShareMemberName() {
        return shareMemberName;
    }

    /**
     * Like every setter here, it overwrites without checking, so a later call replaces an earlier
     * value.
     */
    public void setShareMemberName(String shareMemberName) {
        this.shareMemberName = shareMemberName;
    }
}
