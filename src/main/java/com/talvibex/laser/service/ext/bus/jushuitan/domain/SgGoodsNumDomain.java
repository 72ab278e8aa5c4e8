/*
 * Holds one record of contract and contract-goods quantities, weights, money amounts, flags and
 * receipt details as a mutable bean. Every field is private and reached only through its own
 * getter and setter pair, and no method reads one field to set another, so a value changes only
 * when a caller sets it. Booleans start as false and every other field as null until set. It
 * extends BaseDomain and implements Serializable, so the declared serialVersionUID decides which
 * serialized forms it can read back.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgGoodsNumDomain extends BaseDomain implements Serializable {
   /**
    * Fixed version id checked by Java serialization; changing it makes instances serialized under
    * the old value fail to deserialize with InvalidClassException.
    */
   private static final long  serialVersionUID = -8742134715120040153L;	
	
	
	/**
	 * Boxed Integer, so an id that was never set reads as null rather than 0, and code that
	 * unboxes it has to handle that.
	 */
	private Integer contractId;
	
	private String contractBillcode;//合同单号

	private String tenantCode;//租户编码

	private String contractGoodsCode;//合同商品code

	/**
	 * Every BigDecimal field is stored exactly as passed, with no scale, rounding or sign checks,
	 * so a difference such as 10 against 10.00 survives: equals() calls them unequal while
	 * compareTo() returns 0.
	 */
	private BigDecimal contractSgSenPaygmoney;//应收金额
	
	private BigDecimal contractSgSendnum;//合同已配送数量

	/**
	 * Weight partner of contractSgSendnum, just as contractGoodsSgSendweight below pairs with
	 * contractGoodsSgSendnum; all four are separate fields and nothing in the class keeps the two
	 * pairs consistent.
	 */
	private BigDecimal contractSgSendweight;

	private BigDecimal contractGoodsSgSendnum;//合同商品已配送数量

	private BigDecimal contractGoodsSgSendweight;//合同商品已配送重量

	/**
	 * Primitive flag, false until set; unlike the boxed fields it has no null to express an
	 * unknown state.
	 */
	private boolean sendNumFlag;//配送flag

	private boolean specFlag; //规格检验flag

	private String contractObillcode;//原合同单号

	private String  goodsSpec3;//规格

	private BigDecimal pricesetNprice;//售价

	private BigDecimal contractGoodsInmoney;//商品总金额

	private BigDecimal contractGoodsMoney;//商品减总金额

	private BigDecimal goodsCamount; //到货数量

	private BigDecimal contractInmoney; //实收金额

	private BigDecimal goodsHangnum; //挂账数量

	private BigDecimal goodsHangweight; //挂账重量

	/**
	 * contractFlag, mschannelCode and addressFlag carry no inline note; like the other fields, the
	 * class gives them no behaviour beyond storage.
	 */
	private boolean contractFlag;

    private String mschannelCode;

    private boolean addressFlag;

	/**
	 * The three receipt strings are stored untrimmed and unchecked, unlike the trimming setters in
	 * UmUserinfoQua.
	 */
	private String goodsReceiptPhone;

	private String goodsReceiptArrdess;

	private String goodsReceiptMem;

	/**
	 * Boolean getters use the is prefix, so bean introspection exposes them as the properties
	 * contractFlag, addressFlag, specFlag and sendNumFlag.
	 */
	public boolean isContractFlag() {
		return contractFlag;
	}

	public void setContractFlag(boolean contractFlag) {
		this.contractFlag = contractFlag;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public boolean isAddressFlag() {
		return addressFlag;
	}

	public void setAddressFlag(boolean addressFlag) {
		this.addressFlag = addressFlag;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	/**
	 * The accessors are grouped in a different order from the field declarations; the order
	 * carries no meaning, because each pair touches only its own field.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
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

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public boolean isSpecFlag() {
		return specFlag;
	}

	public void setSpecFlag(boolean specFlag) {
		this.specFlag = specFlag;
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

	public void setContractGoodsSgSendweight(BigDecimal contractGoodsSgSendweight) {
		this.contractGoodsSgSendweight = contractGoodsSgSendweight;
	}

}
