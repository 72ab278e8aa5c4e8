/*
 * Jackson-mapped record of order numbers, a partner code, an amount and a state; unlike
 * AppFaccountDtdomain, it extends nothing and is not Serializable, and it adds orderScode and
 * dataState.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class AppFaccountDtReDomain {
	
	@JsonProperty("orderNcode")
    private String orderNcode;//单据单号
	@JsonProperty("custCode")
    private String custCode;//渠道商编号
	/**
	 * BigDecimal keeps the exact decimal scale, so amounts avoid floating-point rounding.
	 */
	@JsonProperty("faccountMoney")
    private BigDecimal faccountMoney;//同步金额
	@JsonProperty("orderScode")
	private String orderScode;//用户备付金充值流水号
	@JsonProperty("orderOcode")
	private String orderOcode;//ERP返回的合同编号

    private Integer dataState;//状态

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
