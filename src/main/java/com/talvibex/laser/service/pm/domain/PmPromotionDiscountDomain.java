/*
 * Holds one discount rule of a promotion, which is a type code, an amount and a start/end interval
 * as BigDecimal, together with seller, app and tenant codes, and carries the
 * PmPromotionDiscountlistDomain items belonging to that rule. PmPromotionDomain keeps a list of
 * these, so a promotion, its rules and their items form a three-level tree. Setters store values
 * as given with no checks, and the item list is kept by reference. The scalar fields carry
 * @ColumnName labels; the item list and discName do not.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**domain:营销优惠
 *
 */
public class PmPromotionDiscountDomain extends BaseDomain implements Serializable {

    /**
     * Fixed so serialized instances stay readable; changing it makes Java serialization refuse
     * older data.
     */
    private static final long serialVersionUID=-1067889322199915856L;

    /**
    * 主键
    */
    @ColumnName("主键")
     private Integer ppdId;

    /**
    * 营销优惠编号
    */
    @ColumnName("营销优惠编号")
     private String ppdCode;

    /**
    * 营销编号
    */
    @ColumnName("营销编号")
     private String promotionCode;

    /**
    * 优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)
    */
    @ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
     private Integer discType;

    /**
    * 优惠数目
    */
    @ColumnName("优惠数目")
     private BigDecimal discAmount;

    /**
    * 优惠开始区间
    */
    @ColumnName("优惠开始区间")
     private BigDecimal discStart;

    /**
    * 优惠结束区间
    */
    @ColumnName("优惠结束区间")
     private BigDecimal discEnd;

    /**
    * 卖家CODE
    */
    @ColumnName("卖家CODE")
     private String memberCode;

    /**
    * 卖家名称
    */
    @ColumnName("卖家名称")
     private String memberName;

    /**
    * APPCODE
    */
    @ColumnName("APPCODE")
     private String appmanageIcode;

    /**
    * 租户CODE
    */
    @ColumnName("租户CODE")
     private String tenantCode;

    /**
    * 优惠列表
    */
     private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;
    private String discName;


    public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
        // Returns the held list itself, not a copy, so adding to or removing from the result
        // changes this rule; null until set rather than empty.
        return pmPromotionDiscountlistList;
    }

    public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
        // Keeps the caller's list object, so later changes the caller makes to it show up here
        // too.
        this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
    }

    /**
     * 获取 主键
     */
    public Integer getPpdId() {
        return this.ppdId;
    }
    /**
     * 设置 主键
     */
    public void setPpdId(Integer ppdId) {
        this.ppdId = ppdId;
    }
    /**
     * 获取 营销优惠编号
     */
    public String getPpdCode() {
        return this.ppdCode;
    }
    /**
     * 设置 营销优惠编号
     */
    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }
    /**
     * 获取 营销编号
     */
    public String getPromotionCode() {
        return this.promotionCode;
    }
    /**
     * 设置 营销编号
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
    /**
     * 获取 优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)
     */
    public Integer getDiscType() {
        // Boxed and unchecked: null or a number outside the labeled 0 to 8 codes is stored and
        // returned as is.
        return this.discType;
    }
    /**
     * 设置 优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)
     */
    public void setDiscType(Integer discType) {
        this.discType = discType;
    }
    /**
     * 获取 优惠数目
     */
    public BigDecimal getDiscAmount() {
        // BigDecimal.equals also compares scale, so new BigDecimal("1.0") and new
        // BigDecimal("1.00") are not equal; compareTo returns 0 for them and is the way to compare
        // amounts.
        return this.discAmount;
    }
    /**
     * 设置 优惠数目
     */
    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }
    /**
     * 获取 优惠开始区间
     */
    public BigDecimal getDiscStart() {
        return this.discStart;
    }
    /**
     * 设置 优惠开始区间
     */
    public void setDiscStart(BigDecimal discStart) {
        // Nothing checks that discStart is at most discEnd or that either is non-null; a start of
        // 200 and an end of 100 are stored as given.
        this.discStart = discStart;
    }
    /**
     * 获取 优惠结束区间
     */
    public BigDecimal getDiscEnd() {
        return this.discEnd;
    }
    /**
     * 设置 优惠结束区间
     */
    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }
    /**
     * 获取 卖家CODE
     */
    public String getMemberCode() {
        return this.memberCode;
    }
    /**
     * 设置 卖家CODE
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    /**
     * 获取 卖家名称
     */
    public String getMemberName() {
        return this.memberName;
    }
    /**
     * 设置 卖家名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    /**
     * 获取 APPCODE
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }
    /**
     * 设置 APPCODE
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    /**
     * 获取 租户CODE
     */
    public String getTenantCode() {
        return this.tenantCode;
    }
    /**
     * 设置 租户CODE
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        // discName has no @ColumnName label, unlike the annotated fields above.
        this.discName = discName;
    }
}
