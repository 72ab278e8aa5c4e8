/*
 * Describes one combination-promotion rule for one product, read through its column labels. These
 * cover the promotion type (0 discount, 1 buy-and-gift), condition type (1 tier, 2 every-full, 3
 * fixed tonnage), unit (1 quantity, 2 weight, 3 amount), shipping (0 self-pickup, 1 delivery
 * included), and a strength dimension that decides how strengthValue reads. All codes are stored
 * as Strings and no method checks or combines them, so comparisons must use the string form, such
 * as "1", not the number 1. The linked PmPromotionTypeDomain is held beside the column values and
 * is set on its own.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PmPromotionComboDomain extends BaseDomain implements Serializable {

    @ColumnName("主键ID")
    private Integer id;

    @ColumnName("商品ID")
    private String productId;

    @ColumnName("促销方式：（0折让1买赠）")
    private String promotionType;

    @ColumnName("促销条件类型：（1坎级2每满3固定吨位）")
    private String conditionType;

    @ColumnName("促销单位：（1数量2重量3金额）")
    private String unitType;

    @ColumnName("运输方式：（0自提1含运）")
    private String shippingMethod;

    /**
     * Worked reading: strengthDimension "3" with strengthValue 0.5 means 0.5 yuan per kg, while
     * dimension "1" makes the same 0.5 a discount.
     */
    @ColumnName("力度维度：（1折扣2元/件3元/kg）")
    private String strengthDimension;

    @ColumnName("力度值（根据维度解释）")
    private BigDecimal strengthValue;

    /**
     * With conditionType "2" and unitType "2", a conditionValue of 1000 reads as every 1000 kg;
     * with unitType "3", 5000 reads as every 5000 yuan.
     */
    @ColumnName("促销条件阈值（如满1000kg、满5000元等）")
    private BigDecimal conditionValue;

    /**
     * The label limits minOrderQty to buy-and-gift rules (promotionType "1"); additionalMinQty
     * below is a separate extra minimum order requirement.
     */
    @ColumnName("每满起订量（仅买赠场景使用）")
    private BigDecimal minOrderQty;

    /**
     * Tier details are kept as one unparsed String, so whoever writes and reads them decides the
     * format.
     */
    @ColumnName("坎级信息")
    private String tierInfo;

    @ColumnName("附加起订量（额外最低订购要求）")
    private BigDecimal additionalMinQty;

    /**
     * Getters return the stored Date objects themselves, so calling setTime on a returned Date
     * changes this rule's timestamp.
     */
    @ColumnName("创建时间")
    private Date createdAt;

    @ColumnName("更新时间")
    private Date updatedAt;

    /**
     * Five free-form extension strings with no fixed meaning in this class.
     */
    @ColumnName("拓展字段1")
    private String extStr1;

    @ColumnName("拓展字段2")
    private String extStr2;

    @ColumnName("拓展字段3")
    private String extStr3;

    @ColumnName("拓展字段4")
    private String extStr4;

    @ColumnName("拓展字段5")
    private String extStr5;

    /**
     * promotionCode links this rule to a promotion by code, the same kind of key that
     * PmPromotionConditionDomain carries.
     */
    @ColumnName("营销编号")
    private String promotionCode;

    @ColumnName("促销规则Code")
    private String ruleCode;

    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * Unlike the other fields, this one is a nested domain object with no ColumnName label, and it
     * has package access.
     */
    PmPromotionTypeDomain pmPromotionType;

    public PmPromotionTypeDomain getPmPromotionType() {
        return pmPromotionType;
    }

    public void setPmPromotionType(PmPromotionTypeDomain pmPromotionType) {
        this.pmPromotionType = pmPromotionType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getStrengthDimension() {
        return strengthDimension;
    }

    public void setStrengthDimension(String strengthDimension) {
        this.strengthDimension = strengthDimension;
    }

    public BigDecimal getStrengthValue() {
        return strengthValue;
    }

    public void setStrengthValue(BigDecimal strengthValue) {
        this.strengthValue = strengthValue;
    }

    public BigDecimal getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(BigDecimal conditionValue) {
        this.conditionValue = conditionValue;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public String getTierInfo() {
        return tierInfo;
    }

    public void setTierInfo(String tierInfo) {
        this.tierInfo = tierInfo;
    }

    public BigDecimal getAdditionalMinQty() {
        return additionalMinQty;
    }

    public void setAdditionalMinQty(BigDecimal additionalMinQty) {
        this.additionalMinQty = additionalMinQty;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getExtStr1() {
        return extStr1;
    }

    public void setExtStr1(String extStr1) {
        this.extStr1 = extStr1;
    }

    public String getExtStr2() {
        return extStr2;
    }

    public void setExtStr2(String extStr2) {
        this.extStr2 = extStr2;
    }

    public String getExtStr3() {
        return extStr3;
    }

    public void setExtStr3(String extStr3) {
        this.extStr3 = extStr3;
    }

    public String getExtStr4() {
        return extStr4;
    }

    public void setExtStr4(String extStr4) {
        this.extStr4 = extStr4;
    }

    public String getExtStr5() {
        return extStr5;
    }

    public void setExtStr5(String extStr5) {
        this.extStr5 = extStr5;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
