/*
 * Pairs a contract goods code with one BigDecimal price and is the element type of the goods list
 * in ContractDivDomain; neither field is checked, so either may be null.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ContractGoodsDivBean {
	private String contractGoodsCode;
	private BigDecimal contractGoodsPefprice;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}
}
