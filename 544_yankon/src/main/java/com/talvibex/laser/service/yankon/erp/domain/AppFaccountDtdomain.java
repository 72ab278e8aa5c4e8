/*
 * Serializable wallet-detail record built on BaseDomain, holding the sub-order and main-order
 * numbers, the customer code, the total amount and an operation date. fastjson maps each of the
 * five fields under a JSON key equal to its field name. It shares four fields with
 * AppFaccountDtReDomain, but where that class has orderScode and dataState it carries
 * operationDate.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 钱包明表信息domain
 */
public class AppFaccountDtdomain extends BaseDomain implements Serializable {
    /**
     * 子订单号
     */
    @JSONField(name = "orderNcode")
    private String orderNcode;
    /**
     * 主订单号
     */
    @JSONField(name = "orderOcode")
    private String orderOcode;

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
     * 订单创建时间
     */
    @JSONField(name = "operationDate")
    private Date operationDate;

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

    public void setFaccountMoney(BigDecimal faccountMoney) {
        this.faccountMoney = faccountMoney;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this record; setOperationDate likewise keeps the caller's instance.
     */
    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public String getOrderOcode() {
        return orderOcode;
    }

    public void setOrderOcode(String orderOcode) {
        this.orderOcode = orderOcode;
    }
}
