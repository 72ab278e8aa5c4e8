/*
 * Holds per-SKU promotion results: the promotion code and parent code, names, a link, the discount
 * amount, the discounted unit price and the discounted tax-included total. The accessors store and
 * return values unchanged. No method relates the amounts, so keeping disMoney, contractGoodsPrice
 * and contractGoodsMoney consistent falls to the code that fills them.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmSkuDomain extends BaseDomain implements Serializable {
    // 营销代码
    @ColumnName("营销Code")
    private String promotionCode;
    private String promotionName;
    private String discName;
    

	/**
	 * Kept as a String, not a boolean, so callers must compare it as text and allow for null.
	 */
	private String isnosend;
	
    /**
     * The fields promotionPcode and promotionActurl are declared further down. Java resolves
     * fields anywhere in the class body, so this order has no effect.
     */
    public String getPromotionPcode() {
		return promotionPcode;
	}
	public void setPromotionPcode(String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}
	public String getIsnosend() {
		return isnosend;
	}
	public void setIsnosend(String isnosend) {
		this.isnosend = isnosend;
	}
	public String getDiscName() {
		return discName;
	}
	public void setDiscName(String discName) {
		this.discName = discName;
	}
	public String getPromotionActurl() {
		return promotionActurl;
	}
	public void setPromotionActurl(String promotionActurl) {
		this.promotionActurl = promotionActurl;
	}
	// 父营销编号
    @ColumnName("父营销编号")
    private String promotionPcode;
	// 营销链接地址
    private String promotionActurl;
    
    
    
    // 优惠金额
    private BigDecimal disMoney;
    //优惠后单价
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;
    //优惠销售含税金额
    @ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;
    
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}


	/**
	 * Returns null until it is set. Any BigDecimal arithmetic called on that result then throws a
	 * NullPointerException.
	 */
	public BigDecimal getDisMoney() {
		return disMoney;
	}
	public void setDisMoney(BigDecimal disMoney) {
		this.disMoney = disMoney;
	}
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}


}
