/*
 * Jackson-mapped, Serializable record of order numbers, a partner code, an amount and an operation
 * time; it extends BaseDomain and so also carries whatever that base class defines. Compared with
 * AppFaccountDtReDomain, it adds operationDate and lacks orderScode and dataState. Every field
 * carries an explicit @JsonProperty, so its JSON key does not depend on the Java name.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 备付金流水domain
 */
public class AppFaccountDtdomain extends BaseDomain implements Serializable {
    //冲值单据编号
    @JsonProperty("orderNcode")
    private String orderNcode;

	//ERP订单编号
    @JsonProperty("orderOcode")
    private String orderOcode;
    
    //渠道商id
    @JsonProperty("custCode")
    private String custCode;

    
    //备付金金额
    @JsonProperty("faccountMoney")
    private BigDecimal faccountMoney;

    //操作时间
    @JsonProperty("operationDate")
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

    /**
     * The amount is stored as BigDecimal and serialized under faccountMoney; the setter makes no
     * scale, sign or null check.
     */
    public BigDecimal getFaccountMoney() {
        return faccountMoney;
    }

    public void setFaccountMoney(BigDecimal faccountMoney) {
        this.faccountMoney = faccountMoney;
    }

    /**
     * Returns the stored Date instance itself, and the setter stores the caller's instance as
     * given.
     */
    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

	/**
	 * These accessors come last although orderOcode is declared second; its JSON key stays
	 * orderOcode because of the annotation.
	 */
	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}
    
}
