/*
 * Carries one contract goods line's send quantities, weights, prices and amounts, keyed by
 * contractBillcode, tenantCode and contractGoodsCode, together with two boolean flags and an
 * mschannelCode. The class holds values only: every field is set and read through a matching
 * accessor, and no method computes one field from another. Unlike the other domain beans beside
 * it, it extends the BaseDomain from the esb transformer package.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgGoodsNumDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; altering it breaks deserialization of instances written under
	 * the old value.
	 */
	private static final long serialVersionUID = -8742134715120040153L;
	private String contractBillcode;
	private String tenantCode;
	private String contractGoodsCode;
	/**
	 * Every BigDecimal field starts as null, not zero, so callers must null-check or default each
	 * value before doing arithmetic.
	 */
	private BigDecimal contractSgSenPaygmoney;
	/**
	 * The contract-level send quantity and weight and the goods-level ones are four separate
	 * values; nothing here sums the goods values into the contract values or checks that they
	 * agree.
	 */
	private BigDecimal  contractSgSendnum;
	private BigDecimal contractSgSendweight;
	private BigDecimal contractGoodsSgSendnum;
	private BigDecimal contractGoodsSgSendweight;
	/**
	 * A primitive boolean, so it reads false until set and can never be null; its getter is
	 * isSendNumFlag, in JavaBeans boolean style.
	 */
	private boolean sendNumFlag;
	/**
	 * The unit price and the money totals are stored independently; for example, a price of 5 and
	 * a quantity of 4 do not make contractGoodsMoney 20 unless a caller sets it.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal goodsCamount;
	private BigDecimal contractInmoney;
	/**
	 * The hang quantity and the hang weight are separate fields, and neither one is checked
	 * against the send quantities above.
	 */
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	/**
	 * Defaults to false like sendNumFlag, and is read through isContractFlag.
	 */
	private boolean contractFlag;
	private String mschannelCode;
	
	public String getMschannelCode() {
		return mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}
	public boolean isContractFlag() {
		return contractFlag;
	}
	public void setContractFlag(boolean contractFlag) {
		this.contractFlag = contractFlag;
	}
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}
	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}
	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}
	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}
	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}
	public boolean isSendNumFlag() {
		return sendNumFlag;
	}
	public void setSendNumFlag(boolean sendNumFlag) {
		this.sendNumFlag = sendNumFlag;
	}
	public BigDecimal getContractSgSendweight() {
		return contractSgSendweight;
	}
	public void setContractSgSendweight(BigDecimal contractSgSendweight) {
		this.contractSgSendweight = contractSgSendweight;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	public BigDecimal getContractSgSenPaygmoney() {
		return contractSgSenPaygmoney;
	}
	public void setContractSgSenPaygmoney(BigDecimal contractSgSenPaygmoney) {
		this.contractSgSenPaygmoney = contractSgSenPaygmoney;
	}
	public BigDecimal getContractSgSendnum() {
		return contractSgSendnum;
	}
	public void setContractSgSendnum(BigDecimal contractSgSendnum) {
		this.contractSgSendnum = contractSgSendnum;
	}
	public BigDecimal getContractGoodsSgSendnum() {
		return contractGoodsSgSendnum;
	}
	public void setContractGoodsSgSendnum(BigDecimal contractGoodsSgSendnum) {
		this.contractGoodsSgSendnum = contractGoodsSgSendnum;
	}
	public BigDecimal getContractGoodsSgSendweight() {
		return contractGoodsSgSendweight;
	}
	/**
	 * The parameter is wrapped onto its own line, but the method is a plain assignment like the
	 * other setters.
	 */
	public void setContractGoodsSgSendweight(
			BigDecimal contractGoodsSgSendweight) {
		this.contractGoodsSgSendweight = contractGoodsSgSendweight;
	}
	
}
