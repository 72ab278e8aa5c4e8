/*
 * Carries one contract goods line: String codes for a contract, the line itself and a tenant, plus
 * five BigDecimal values, each read and replaced through plain accessors with no checks.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OcContractGoodsDomain: the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a String, with no reference to an OcContractDomain, so this class neither checks nor
	 * keeps in step whether the line is in a matching contract's goodsList.
	 */
	private String contractBillcode;
	private String contractGoodsCode;
	private String tenantCode;
	/**
	 * None of the five BigDecimal values is computed from another. Setting goodsCamount and
	 * pricesetNprice leaves contractGoodsMoney and contractGoodsInmoney null until those are set
	 * themselves.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal pricesetNprice;
	private BigDecimal goodsWeight;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	/**
	 * Returns the stored amount unchanged. BigDecimal equals treats 2.0 and 2.00 as different, so
	 * compare amounts with compareTo.
	 */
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
}
