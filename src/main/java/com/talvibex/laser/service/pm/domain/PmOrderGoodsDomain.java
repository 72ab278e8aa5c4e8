/*
 * Holds one order line's prices for promotion calculation, on top of PmCalcBean: the discounted
 * unit price, the discounted and original tax-inclusive amounts, and the listed original price.
 * Values are stored as given; nothing here derives the discounted amount from the unit price or
 * checks it against the original amount.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmOrderGoodsDomain extends PmCalcBean implements Serializable{
	private static final long serialVersionUID = 787709025077180966L;

	@ColumnName("优惠后单价")
	private BigDecimal contractGoodsPrice;

	@ColumnName("优惠销售含税金额")
	private BigDecimal contractGoodsMoney;
	
	@ColumnName("原价销售含税金额")
	private BigDecimal contractGoodsInmoney;
	@ColumnName("当前价/挂牌价原价")
	private BigDecimal pricesetNprice;
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
