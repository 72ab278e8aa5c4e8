/*
 * Holds one product promotion rule as a mutable bean. Each scalar field carries a @ColumnName
 * label, and two unlabelled fields link the rule to a promotion type and to a list of
 * discount-list entries. The class has no logic of its own: values go in and out only through
 * plain getters and setters, with no validation or defaults. It extends BaseDomain and implements
 * Serializable, and Java serialization succeeds only if the nested type and list entries are
 * serializable too.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class PmPromotionRulesDomain  extends BaseDomain  implements Serializable {

    /**
     * Boxed Integer rather than int, so a rule with no key yet reads back as null, not 0.
     */
    @ColumnName("主键ID")
    private Integer id;
    @ColumnName("商品ID")
    private String productId;
    /**
     * A free string: the listed codes are not enforced here, so an unknown code or different
     * casing passes through unchanged.
     */
    @ColumnName("促销方式：DISCOUNT=折让，BUY_GIFT=买赠")
    private String promotionType;
    @ColumnName("促销条件类型：TIERED=坎级，FIXED_QUANTITY=固定数量，FIXED_WEIGHT=固定吨位，FIXED_AMOUNT=固定金额")
    private String conditionType;
    @ColumnName("促销单位：QUANTITY=数量，WEIGHT=重量，AMOUNT=金额")
    private String unitType;
    @ColumnName("运输方式：SELF_PICKUP=自提，WITH_SHIPPING=含运")
    private String shippingMethod;
    @ColumnName("力度维度：DISCOUNT_RATE=折扣，PER_UNIT_PRICE=元/件，PER_KG_PRICE=元/kg")
    private String strengthDimension;
    /**
     * The number carries no unit of its own and must be read with strengthDimension, so the same 5
     * differs as a discount rate and as a price per kg.
     */
    @ColumnName("力度值（根据维度解释）")
    private BigDecimal strengthValue;
    /**
     * BigDecimal keeps thresholds exact; compare them with compareTo, since equals also checks
     * scale, so 1000 and 1000.00 are not equal under equals.
     */
    @ColumnName("促销条件阈值（如满1000kg、满5000元等）")
    private BigDecimal conditionValue;
    /**
     * Nothing here ties this to promotionType, so it can also be set on a DISCOUNT rule and any
     * restriction is left to callers.
     */
    @ColumnName("每满起订量（仅买赠场景使用）")
    private BigDecimal minOrderQty;
    /**
     * Kept as one opaque string; this class neither parses nor checks its format.
     */
    @ColumnName("坎级信息")
    private String tierInfo;
    @ColumnName("附加起订量（额外最低订购要求）")
    private BigDecimal additionalMinQty;
    @ColumnName("创建时间")
    private Date createdAt;
    @ColumnName("更新时间")
    private Date updatedAt;
    /**
     * The five extension strings have no fixed meaning in this class and are carried through
     * exactly as set.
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

    @ColumnName("营销编号")
    private String promotionCode;

    /**
     * A string code held apart from the numeric id; both are set independently and nothing here
     * keeps them consistent.
     */
    @ColumnName("促销规则Code")
   private String ruleCode;
    @ColumnName("租户CODE")
    private String  tenantCode;

    PmPromotionTypeDomain pmPromotionType;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * changes made through either side show up here; null means no list was set.
     */
    private List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList;

    public PmPromotionTypeDomain getPmPromotionType() {
        return pmPromotionType;
    }

    public void setPmPromotionType(PmPromotionTypeDomain pmPromotionType) {
        this.pmPromotionType = pmPromotionType;
    }

    public List<PmPromotionDiscountlistDomain> getPmPromotionDiscountlistList() {
        return pmPromotionDiscountlistList;
    }

    public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList) {
        this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
}
