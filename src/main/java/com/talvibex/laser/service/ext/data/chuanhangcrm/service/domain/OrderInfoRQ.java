/*
 * Carries the main data of one order request as a mutable bean: scalar order settings, a payment
 * object, a customer object and a list of item details. Values are only stored and returned;
 * nothing is validated or derived, so callers must fill fields such as orderPrice, which starts
 * null.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单主信息
 *
 */

public class OrderInfoRQ {
    /**
     * 代理ID（机构ID）
     */
    private String agentNo = "0";
    /**
     * 取消订单时限（毫秒时间戳）<br />
     * 存在：订单超过客户约定取消时限未支付，订单系统自动取消订单。<br />
     * 不存在：订单不限制时限，直到客户支付完成订单。
     */
    private Integer cancelTime = 0;
    /**
     * 是否同时创建CRM订单<br />
     * 0为只创建订单策略该参数可不传，默认为该参数；<br />
     * 1为只创建CRM订单；<br />
     * 2为同时创建<br />
     */
    private String createOrderCrm = "2";
    /**
     * 订单价格（优惠后的价格）
     */
    private BigDecimal orderPrice;
    /**
     * 订单方式：<br />
     * keyin 录入<br />
     * soap soap电子采购<br />
     * ....
     */
    private String orderSource;
    /**
     * 订单类型：<br />
     * MAIN 本品<br />
     * ADDITION 加购<br />
     * GIFT 赠品<br />
     * ADVANCE 预售<br />
     * SCHEDULE 排报<br />
     * ####主商品自动在ODRP中进行排报
     */
    private String orderType = "MAIN";
    /**
     * 支付信息
     */
    private OrderPay orderPay;
    /**
     * 客户信息
     */
    private OrderCustomerInfo orderCustomerInfo;
    /**
     * 商品明细信息
     */
    private List<ChildrenInfo> childrenInfo;

    /**
     * Keeps the field initialisers, so a new instance has agentNo "0", cancelTime 0,
     * createOrderCrm "2" and orderType "MAIN", while orderPrice, orderSource, orderPay,
     * orderCustomerInfo and childrenInfo are null.
     */
    public OrderInfoRQ() {
    }

    /**
     * Assigns every argument as given, so the field defaults do not survive: passing null for
     * orderType yields null, not "MAIN".
     */
    public OrderInfoRQ(String agentNo, Integer cancelTime, String createOrderCrm, BigDecimal orderPrice, String orderSource, String orderType, OrderPay orderPay, OrderCustomerInfo orderCustomerInfo, List<ChildrenInfo> childrenInfo) {
        this.agentNo = agentNo;
        this.cancelTime = cancelTime;
        this.createOrderCrm = createOrderCrm;
        this.orderPrice = orderPrice;
        this.orderSource = orderSource;
        this.orderType = orderType;
        this.orderPay = orderPay;
        this.orderCustomerInfo = orderCustomerInfo;
        this.childrenInfo = childrenInfo;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public Integer getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Integer cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCreateOrderCrm() {
        return createOrderCrm;
    }

    /**
     * Accepts any string; nothing here checks it against the codes 0, 1 and 2 listed on the field.
     */
    public void setCreateOrderCrm(String createOrderCrm) {
        this.createOrderCrm = createOrderCrm;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public OrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    public OrderCustomerInfo getOrderCustomerInfo() {
        return orderCustomerInfo;
    }

    public void setOrderCustomerInfo(OrderCustomerInfo orderCustomerInfo) {
        this.orderCustomerInfo = orderCustomerInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request's
     * item details.
     */
    public List<ChildrenInfo> getChildrenInfo() {
        return childrenInfo;
    }

    /**
     * Keeps the caller's list reference; later edits to that list are seen through
     * getChildrenInfo.
     */
    public void setChildrenInfo(List<ChildrenInfo> childrenInfo) {
        this.childrenInfo = childrenInfo;
    }
}
