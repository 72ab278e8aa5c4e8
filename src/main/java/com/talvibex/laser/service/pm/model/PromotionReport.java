/*
 * Carries one row of a promotion summary report: the names and codes that identify the promotion,
 * plus user, order and money totals and its dates. Each getter and setter reads or stores the
 * value unchanged.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike PmPromotionIn, this class does not implement Serializable and its setters never trim
 * strings, so " A" and "A" stay different.
 */
public class PromotionReport {

    /**
     * 来源平台
     */
    private String fromPlatform;
    /**
     * 渠道名称
     */
    private String memberName;
    /**
     * 活动名称
     */
    private String promotionName;
    /**
     * 活动编号
     */
    private String promotionCode;
    /**
     * 品牌名称
     */
    private String pbName;
    /**
     * 品牌编号
     */
    private String pbCode;
    /**
     * 资源分类
     */
    private String goodsClass;
    /**
     * 用户数
     */
    private Integer userNum;
    /**
     * 订单数
     */
    private Integer orderNum;
    /**
     * 订单金额
     */
    private BigDecimal orderMoney;
    /**
     * 政策结算
     */
    private BigDecimal orderPMoney;
    /**
     * 状态
     */
    private Integer dataState;
    /**
     * 活动开始时间
     */
    private Date promotionBegintime;
    /**
     * 活动结束时间
     */
    private Date promotionEndtime;
    /**
     * 时间
     */
    private Date gmtCreate;

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getFromPlatform() {
        return fromPlatform;
    }

    public void setFromPlatform(String fromPlatform) {
        this.fromPlatform = fromPlatform;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        // The counts are boxed Integer values. An unset count stays null rather than 0, so adding
        // rows needs a null check before unboxing.
        this.userNum = userNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        // The money fields are BigDecimal. Totals should use add and compareTo, because equals
        // treats 5 and 5.00 as unequal.
        this.orderMoney = orderMoney;
    }

    public BigDecimal getOrderPMoney() {
        return orderPMoney;
    }

    public void setOrderPMoney(BigDecimal orderPMoney) {
        this.orderPMoney = orderPMoney;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        // The begin and end times are stored by reference and in any order. Nothing here checks
        // that begin precedes end.
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The creation time is a separate field from the promotion window, and setting one never
        // changes the other.
        this.gmtCreate = gmtCreate;
    }
}
