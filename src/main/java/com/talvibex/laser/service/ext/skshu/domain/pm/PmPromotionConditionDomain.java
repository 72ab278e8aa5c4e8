/*
 * Holds one condition of a promotion, joined to it by promotionCode and identified by ppcId and
 * ppcCode. Integer codes, read through the column labels, say what is measured and what is
 * granted. condType picks the form (0 full, 1 nth, 2 highest, 3 lowest), and condConstraint sets
 * the measure of condAmount (0 amount, 1 pieces, 2 people, 3 clicks, 4 price).
 * condResultAmountType says whether condResultAmount is an amount (0) or a discount (1). No method
 * validates or relates these fields.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销-条件关联
 */
public class PmPromotionConditionDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization ID; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 4194807942829827064L;

    @ColumnName("主键")
    private Integer ppcId;

    @ColumnName("营销条件编号")
    private String ppcCode;

    @ColumnName("营销编号")
    private String promotionCode;

    @ColumnName("条件类型(满-0第-1最高-2最低-3)")
    private Integer condType;

    @ColumnName("条件约束(金额-0件数-1人数-2点击-3价格-4)")
    private Integer condConstraint;

    /**
     * condAdditional refines an nth condition: 0 applies to that item only, 1 to every item from
     * it onward; with condType 1 and condAmount 3, code 1 reads as the third item and each one
     * after it.
     */
    @ColumnName("条件附加(仅第几件-0第几件起每件-1)")
    private Integer condAdditional;

    @ColumnName("条件数目(根据条件约束)")
    private BigDecimal condAmount;

    @ColumnName("结果数目类型(金额-0 折扣-1)")
    private Integer condResultAmountType;

    /**
     * Worked reading: condType 0, condConstraint 0, condAmount 100, condResultAmountType 0 and
     * condResultAmount 20 describe a full-100 amount condition that grants an amount of 20.
     */
    @ColumnName("结果数目")
    private BigDecimal condResultAmount;

    @ColumnName("上不封顶(封顶-0不封顶-1)")
    private Integer condLimit;

    @ColumnName("单次总张数")
    private Integer condOnceNums;

    /**
     * A value of -1 means unlimited, so a count test must check for -1 first; otherwise any
     * positive usage would already exceed it.
     */
    @ColumnName("单次可使用总张数(不封顶-1)")
    private Integer condOnceUsenums;

    @ColumnName("卖家CODE")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("APPCODE")
    private String appmanageIcode;

    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Boxed Integer codes start as null, so switching on or unboxing an unset code throws
     * NullPointerException.
     */
    public Integer getCondOnceNums() {
        return condOnceNums;
    }

    public void setCondOnceNums(Integer condOnceNums) {
        this.condOnceNums = condOnceNums;
    }

    public Integer getCondOnceUsenums() {
        return condOnceUsenums;
    }

    public void setCondOnceUsenums(Integer condOnceUsenums) {
        this.condOnceUsenums = condOnceUsenums;
    }

    public Integer getPpcId() {
        return ppcId;
    }

    public void setPpcId(Integer ppcId) {
        this.ppcId = ppcId;
    }

    public String getPpcCode() {
        return ppcCode;
    }

    public void setPpcCode(String ppcCode) {
        this.ppcCode = ppcCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public Integer getCondType() {
        return condType;
    }

    public void setCondType(Integer condType) {
        this.condType = condType;
    }

    public Integer getCondConstraint() {
        return condConstraint;
    }

    public void setCondConstraint(Integer condConstraint) {
        this.condConstraint = condConstraint;
    }

    public Integer getCondAdditional() {
        return condAdditional;
    }

    public void setCondAdditional(Integer condAdditional) {
        this.condAdditional = condAdditional;
    }

    public BigDecimal getCondAmount() {
        return condAmount;
    }

    public void setCondAmount(BigDecimal condAmount) {
        this.condAmount = condAmount;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getCondResultAmountType() {
        return condResultAmountType;
    }

    public void setCondResultAmountType(Integer condResultAmountType) {
        this.condResultAmountType = condResultAmountType;
    }

    public BigDecimal getCondResultAmount() {
        return condResultAmount;
    }

    public void setCondResultAmount(BigDecimal condResultAmount) {
        this.condResultAmount = condResultAmount;
    }

    public Integer getCondLimit() {
        return condLimit;
    }

    public void setCondLimit(Integer condLimit) {
        this.condLimit = condLimit;
    }
}
