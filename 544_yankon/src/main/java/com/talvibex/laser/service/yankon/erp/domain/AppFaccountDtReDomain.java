/*
 * Plain carrier for one customer's wallet-detail amount together with its sub-order, main-order
 * and orderScode values. fastjson writes the five annotated fields under keys equal to their field
 * names, and writes dataState, which has no @JSONField, under the name taken from its getter.
 * Every accessor only reads or writes one field with no checks, so any field may be null. Unlike
 * AppFaccountDtdomain, it neither extends BaseDomain nor implements Serializable.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

/**
 * 钱包明细中间inout实体类
 */
public class AppFaccountDtReDomain {

    /**
     * 子订单号
     */
    @JSONField(name = "orderNcode")
    private String orderNcode;

    /**
     * 客户代码
     */
    @JSONField(name = "custCode")
    private String custCode;

    /**
     * 钱包明细总金额
     */
    @JSONField(name = "faccountMoney")
    private BigDecimal faccountMoney;

    /**
     * sapcode
     */
    @JSONField(name = "orderScode")
    private String orderScode;

    /**
     * 主订单号
     */
    @JSONField(name = "orderOcode")
    private String orderOcode;

    /**
     * 这里data_state存的是本次同步的模式
     */
    private Integer dataState;

    public String getOrderScode() {
        return orderScode;
    }

    public void setOrderScode(String orderScode) {
        this.orderScode = orderScode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getOrderNcode() {
        return orderNcode;
    }

    public void setOrderNcode(String orderNcode) {
        this.orderNcode = orderNcode;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public BigDecimal getFaccountMoney() {
        return faccountMoney;
    }

    /**
     * Stores the BigDecimal as given, with no scale or rounding, so 10 and 10.00 stay distinct and
     * BigDecimal.equals would not match them.
     */
    public void setFaccountMoney(BigDecimal faccountMoney) {
        this.faccountMoney = faccountMoney;
    }

    public String getOrderOcode() {
        return orderOcode;
    }

    public void setOrderOcode(String orderOcode) {
        this.orderOcode = orderOcode;
    }
}
