/*
 * Holds the values of one goods entry: a contract code, tenant code, member code and SKU code,
 * plus three BigDecimal figures for quantity and two money values. Accessors only store and
 * return, so no total is derived from goodsNum and the money fields. Instances are collected in
 * OcContractReDomain.goodsList and nested in ReceiveGiftUserDomain.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsContract;
	private String tenantCode;
	/**
	 * BigDecimal keeps exact decimals, but values of different scale (5 vs 5.00) are unequal under
	 * equals, so compare with compareTo.
	 */
	private BigDecimal goodsNum;
	private BigDecimal contractGoodsOremoney;
	private String memberBcode;
	private String skuCode;
	/**
	 * Independent of contractGoodsOremoney; setting one leaves the other untouched.
	 */
	private BigDecimal contractGoodsInmoney;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getContractGoodsOremoney() {
		return contractGoodsOremoney;
	}

	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}
}
