/*
 * Holds one goods line of a retention order as eighteen private fields with plain getters and
 * setters. The fields cover the line's own code, the order code, a sale code, goods identity,
 * ordered, retained and sent quantities, factory price and amount, channel, member, audit names
 * and tenant. Each field has a @ColumnName label matching its Javadoc. Quantities here are
 * BigDecimal, whereas OcProductPickGoodsDomain keeps its counts as Integer. No field is derived
 * from another inside the class.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable with no declared serialVersionUID, so the computed stream version shifts
 * whenever its members change.
 */
public class OcRemainContractGoodsDomain extends BaseDomain implements Serializable {
    /**
     * 自增列
     */
    @ColumnName(value = "自增列")
    private Integer remainContractGoodsId;

    /**
     * 留货单商品明细编号
     */
    @ColumnName(value = "留货单商品明细编号")
    private String remainContractGoodsCode;

    /**
     * 留货单编号
     */
    @ColumnName(value = "留货单编号")
    private String remainContractCode;

    /**
     * 销售编码
     */
    @ColumnName(value = "销售编码")
    private String saleOrno;

    /**
     * 商品编码
     */
    @ColumnName(value = "商品编码")
    private String goodsCode;

    /**
     * 商品名称
     */
    @ColumnName(value = "商品名称")
    private String goodsName;

    /**
     * 数量
     */
    @ColumnName(value = "数量")
    private BigDecimal qty;

    /**
     * 留货数量
     */
    @ColumnName(value = "留货数量")
    private BigDecimal remainGoodsQty;

    /**
     * 已发数量
     */
    @ColumnName(value = "已发数量")
    private BigDecimal sentGoodsQty;

    /**
     * 出厂价
     */
    @ColumnName(value = "出厂价")
    private BigDecimal leaveFactoryPrice;

    /**
     * 出厂金额
     */
    @ColumnName(value = "出厂金额")
    private BigDecimal leaveFactoryAmnt;

    /**
     * 分销渠道代码
     */
    @ColumnName(value = "分销渠道代码")
    private String channelCode;

    /**
     * 分销渠道名称
     */
    @ColumnName(value = "分销渠道名称")
    private String channelName;

    /**
     * 会员代码
     */
    @ColumnName(value = "会员代码")
    private String memberCode;

    /**
     * 会员名称
     */
    @ColumnName(value = "会员名称")
    private String memberName;

    /**
     * 创建人
     */
    @ColumnName(value = "创建人")
    private String creater;

    /**
     * 修改人
     */
    @ColumnName(value = "修改人")
    private String modifier;

    /**
     * 租户ID
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    public Integer getRemainContractGoodsId() {
        return remainContractGoodsId;
    }

    public void setRemainContractGoodsId(Integer remainContractGoodsId) {
        this.remainContractGoodsId = remainContractGoodsId;
    }

    public String getRemainContractGoodsCode() {
        return remainContractGoodsCode;
    }

    public void setRemainContractGoodsCode(String remainContractGoodsCode) {
        this.remainContractGoodsCode = remainContractGoodsCode;
    }

    public String getRemainContractCode() {
        return remainContractCode;
    }

    public void setRemainContractCode(String remainContractCode) {
        this.remainContractCode = remainContractCode;
    }

    public String getSaleOrno() {
        return saleOrno;
    }

    public void setSaleOrno(String saleOrno) {
        this.saleOrno = saleOrno;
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
     * qty, remainGoodsQty and sentGoodsQty are independent. Nothing here derives one from the
     * others or keeps them non-negative.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getRemainGoodsQty() {
        return remainGoodsQty;
    }

    public void setRemainGoodsQty(BigDecimal remainGoodsQty) {
        this.remainGoodsQty = remainGoodsQty;
    }

    public BigDecimal getSentGoodsQty() {
        return sentGoodsQty;
    }

    public void setSentGoodsQty(BigDecimal sentGoodsQty) {
        this.sentGoodsQty = sentGoodsQty;
    }

    /**
     * Keeps the caller's scale, so 12.5 and 12.50 are stored as different BigDecimal values.
     */
    public BigDecimal getLeaveFactoryPrice() {
        return leaveFactoryPrice;
    }

    public void setLeaveFactoryPrice(BigDecimal leaveFactoryPrice) {
        this.leaveFactoryPrice = leaveFactoryPrice;
    }

    /**
     * The amount is stored, not computed. Setting leaveFactoryPrice to 12.50 with qty 4 leaves
     * this field at its earlier value rather than 50.00, so an updated amount has to be set
     * separately.
     */
    public BigDecimal getLeaveFactoryAmnt() {
        return leaveFactoryAmnt;
    }

    public void setLeaveFactoryAmnt(BigDecimal leaveFactoryAmnt) {
        this.leaveFactoryAmnt = leaveFactoryAmnt;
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

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
