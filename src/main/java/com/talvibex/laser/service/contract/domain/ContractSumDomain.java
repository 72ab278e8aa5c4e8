/*
 * Holds totals for one contract bill code and tenant code as eight BigDecimal fields, among them a
 * goods count and weight, several money amounts and a price value. The class only stores values:
 * it computes none of the totals and keeps no relation between them, so goodsMoney is never
 * derived from goodsNum and every sum must be set by the caller.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ContractSumDomain extends BaseDomain {
	private String contractBillcode;
	/**
	 * BigDecimal equals also compares scale, so 10.0 and 10.00 differ under equals; compare these
	 * amounts with compareTo, which finds them equal.
	 */
	private BigDecimal contractInmoney;
	private BigDecimal contractMoney;
	private BigDecimal dataBmoney;
	private BigDecimal goodsMoney;
	/**
	 * A BigDecimal rather than an integer, so a fractional count such as 2.5 is kept as given.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsWeight;
	private BigDecimal pricesetRefrice;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
