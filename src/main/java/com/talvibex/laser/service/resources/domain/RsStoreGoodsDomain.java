/*
 * Holds one goods stock movement as a plain data object: the merchant, seller, goods, channel and
 * category codes and names, the quantity and stock figures, the direction and type of the
 * movement, and the SKU records beneath it. All state sits in private fields that are reached
 * through paired getters and setters. The setters only assign, so any value, including null, is
 * kept as given. Every field except the id, the serial version UID and the SKU list carries a
 * @ColumnName label in Chinese.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because it implements Serializable, Java serialization writes every field, the SKU list
 * included. None is transient, so the list and its elements must also be serializable for writing
 * to succeed.
 */
public class RsStoreGoodsDomain extends  BaseDomain implements Serializable{
    /**
     * 序列化
     */
    private static final long serialVersionUID = -517263855521802213L;
    private Integer storeGoodsId;
    @ColumnName("代码")
    private String storeGoodsCode;
    /**
     * memberBcode and memberBname form the merchant pair, and memberCode and memberName form the
     * seller pair. Each setter assigns one field alone, so a code and its name can disagree unless
     * callers set both.
     */
    @ColumnName("商家代码")
    private String memberBcode;
    @ColumnName("商家名称")
    private String memberBname;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    /**
     * Kept beside goodsCode as a separate code. Nothing in this class links the two or checks them
     * against each other.
     */
    @ColumnName("SPUCODE")
    private String spuCode;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * The quantity moved by this record, kept as BigDecimal so fractional amounts are not rounded.
     * Keep it apart from goodsSnum below.
     */
    @ColumnName("商品数量")
    private BigDecimal goodsNum;
    /**
     * The stock figure, held separately from the quantity moved. No code here keeps the two
     * consistent.
     */
    @ColumnName("商品库存")
    private BigDecimal goodsSnum;
    /**
     * Tells an outbound movement from an inbound one. The finer business type goes in
     * storeGoodsBtype.
     */
    @ColumnName("出库/入库")
    private String storeGoodsType;
    /**
     * Plain free text, like storeGoodsType. No set of allowed values is enforced here.
     */
    @ColumnName("出入库类型")
    private String storeGoodsBtype;
    @ColumnName("操作员代码")
    private String operatorCode;
    @ColumnName("分类代码")
    private String pntreeCode;
    /**
     * Like the member pairs, the channel code and name are set separately and are not kept in
     * step.
     */
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("销售渠道名称")
    private String channelName;
    /**
     * Tenant scope for the record. It appears on every domain in this package.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * Links the movement to an allocation. The same field exists on RsStoreSkuDomain, so both
     * levels can be traced to one allocation.
     */
    @ColumnName("调拨关联code")
    private String rsAllocationCode;

    public Integer getStoreGoodsId() {
        return storeGoodsId;
    }

    public void setStoreGoodsId(Integer storeGoodsId) {
        this.storeGoodsId = storeGoodsId;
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

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns null until it is set. BigDecimal is immutable, so callers cannot change this field
     * through the value they get back.
     */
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
    
    
    

    /** the store SKUs of the goods (RsStoreGoodsServiceImpl saves them with it) */
    private java.util.List<RsStoreSkuDomain> stockSkulist;

    /**
     * Returns the stored list reference itself, or null until setStockSkulist is called. Callers
     * must check for null before iterating, and changes made to the returned list change this
     * domain's SKUs.
     */
    public java.util.List<RsStoreSkuDomain> getStockSkulist() {
        return stockSkulist;
    }

    /**
     * Stores the caller's list without copying it. Later edits the caller makes to that list show
     * through this domain, and passing null clears the SKUs.
     */
    public void setStockSkulist(java.util.List<RsStoreSkuDomain> stockSkulist) {
        this.stockSkulist = stockSkulist;
    }
}
