/*
 * A plain mutable bean holding an order's discount, pay and freight amounts, a remark and its list
 * of goods lines, with one getter and setter per field.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.List;

public class OrderInfo {
    /**
     * 	订单优惠总价
     */
    private BigDecimal orderDiscountAmount;
    /**
     * 	订单支付金额
     */
    private BigDecimal orderPayAmount;
    /**
     * 	订单运费总价
     */
    private BigDecimal orderFreightAmount;
    /**
     * 	订单说明
     */
    private String contractRemark;
    /**
     * 	订单商品明细
     */
    private List<GoodsInfo> goodsInfoList;

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    /**
     * The pay amount is stored as given. Nothing here checks it against the discount and freight
     * totals, and any amount may be null.
     */
    public BigDecimal getOrderPayAmount() {
        return orderPayAmount;
    }

    public void setOrderPayAmount(BigDecimal orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public BigDecimal getOrderFreightAmount() {
        return orderFreightAmount;
    }

    public void setOrderFreightAmount(BigDecimal orderFreightAmount) {
        this.orderFreightAmount = orderFreightAmount;
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark;
    }

    public List<GoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getGoodsInfoList. Null is accepted.
     */
    public void setGoodsInfoList(List<GoodsInfo> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
