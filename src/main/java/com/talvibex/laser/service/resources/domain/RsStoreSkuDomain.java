/*
 * Holds one store SKU record as plain mutable state: every field is an object type with no
 * initializer, so it starts null and changes only through its matching setter, which assigns
 * without checks, defaults or derived values. Most fields carry a @ColumnName label; storeSkuId,
 * goodsBalance, targetChannelName, targetChannelCode and rsAllocationCode do not. The class
 * extends BaseDomain and implements Serializable, so field values travel with the object when it
 * is serialized.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The fixed serialVersionUID ties serialized forms to this class: changing it makes earlier
 * serialized instances fail to deserialize, while adding a field keeps them readable with the new
 * field left null.
 */
public class RsStoreSkuDomain extends BaseDomain implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = -4344185201098263380L;
    /**
     * Integer rather than int, so it stays null until set and unboxing an unset value into an int
     * throws NullPointerException.
     */
    private Integer storeSkuId;
    @ColumnName("代码")
    private String storeSkuCode;
    @ColumnName("出入库代码")
    private String storeGoodsCode;
    /**
     * The labels set memberBcode and memberBname (merchant) apart from memberCode and memberName
     * (seller); each code and name is set separately, and nothing here keeps a code and its name
     * consistent.
     */
    @ColumnName("商家代码")
    private String memberBcode;
    @ColumnName("商家名称")
    private String memberBname;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("SPUCODE")
    private String spuCode;
    @ColumnName("SKUCODE")
    private String skuCode;
    @ColumnName("SKU名称")
    private String skuName;
    @ColumnName("操作员代码")
    private String operatorCode;
    @ColumnName("分类代码")
    private String pntreeCode;
    /**
     * storeGoodsType and storeGoodsBtype are free strings, and no set of allowed values is
     * enforced here; RsWhsetDomain.whsetType's label names STORE_GOODS_BTYPE, the same naming as
     * storeGoodsBtype.
     */
    @ColumnName("出库/入库")
    private String storeGoodsType;
    @ColumnName("出入库类型")
    private String storeGoodsBtype;
    @ColumnName("货号/商品编码")
    private String goodsNo;
    /**
     * goodsNum and goodsSnum are BigDecimal, whose equals also compares scale, so 1.0 and 1.00 are
     * not equal; use compareTo when checking values, which returns 0 for that pair.
     */
    @ColumnName("商品数量")
    private BigDecimal goodsNum;
    @ColumnName("商品库存")
    private BigDecimal goodsSnum;
    /**
     * Not labelled, and not computed from goodsNum or goodsSnum anywhere in this class; it holds
     * only what setGoodsBalance stored.
     */
    private BigDecimal goodsBalance;
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("销售渠道名称")
    private String channelName;
    /**
     * targetChannelName and targetChannelCode mirror channelName and channelCode without labels;
     * setting one pair never changes the other.
     */
    private String targetChannelName;
    
    


    private String targetChannelCode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Unlabelled like the target channel fields, and read or written only through
     * getRsAllocationCode and setRsAllocationCode.
     */
    private String rsAllocationCode;
    public Integer getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(Integer storeSkuId) {
        this.storeSkuId = storeSkuId;
    }


    public String getStoreSkuCode() {
        return storeSkuCode;
    }

    public void setStoreSkuCode(String storeSkuCode) {
        this.storeSkuCode = storeSkuCode;
    }

    public String getStoreGoodsCode() {
        return storeGoodsCode;
    }

    public void setStoreGoodsCode(String storeGoodsCode) {
        this.storeGoodsCode = storeGoodsCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(String storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsSnum() {
        return goodsSnum;
    }

    public void setGoodsSnum(BigDecimal goodsSnum) {
        this.goodsSnum = goodsSnum;
    }


    public BigDecimal getGoodsBalance() {
        return goodsBalance;
    }

    public void setGoodsBalance(BigDecimal goodsBalance) {
        this.goodsBalance = goodsBalance;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTargetChannelName() {
        return targetChannelName;
    }

    public void setTargetChannelName(String targetChannelName) {
        this.targetChannelName = targetChannelName;
    }

    public String getTargetChannelCode() {
        return targetChannelCode;
    }

    public void setTargetChannelCode(String targetChannelCode) {
        this.targetChannelCode = targetChannelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getRsAllocationCode() {
        return rsAllocationCode;
    }

    public void setRsAllocationCode(String rsAllocationCode) {
        this.rsAllocationCode = rsAllocationCode;
    }
    
    
    
}
