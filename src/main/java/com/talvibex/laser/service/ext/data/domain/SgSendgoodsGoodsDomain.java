/*
 * Holds a flat set of goods, quantity, weight, warehouse, contact, price and audit values as a
 * mutable bean with no behaviour of its own. Each private field is read and written only through
 * its own getter and setter, which pass the value straight through with no validation, defaults or
 * derived values. It extends BaseDomain and is Serializable, so its state travels as these field
 * values. Amounts are BigDecimal, type and state codes are Integer, and the two timestamps are
 * Date.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The platform's SgSendgoodsGoodsDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so that instances serialized before fields were added still deserialize, with the
	 * new fields left null; changing the value makes Java reject those older streams with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unset value is null rather than 0, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer refundGoodsType;
	private String goodsPro;
	private String contractGoodsCode;
	/**
	 * BigDecimal keeps quantities exact, but compare them with compareTo, because equals treats 10
	 * and 10.0 as different when their scales differ.
	 */
	private BigDecimal goodsTopnum;
	private String warehouseCode;
	private String warehouseName;
	private String memberContactQq;
	private BigDecimal goodsTopweight;
	private Integer contractGoodsType;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal goodsNum;
	private String memberContact;
	private Integer dataState;
	private String memo;
	/**
	 * Date is mutable and the setter keeps the caller's object by reference, so changing that Date
	 * afterwards changes this bean's value as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	/**
	 * No check is made here or in any other setter: null or any code value is stored as given, and
	 * a later call simply replaces the earlier value.
	 */
	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** 308_service's data center pushes (DataOutChuanHangQueryServiceImpl) read these of a shipment */
	private String goodsName;
	/**
	 * This second group of fields is declared after the first group's accessors but works the same
	 * way: plain private fields that start null until set.
	 */
	private String skuName;
	/**
	 * Like every amount in this class, the price fields start null, so arithmetic on them needs a
	 * null check first.
	 */
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal contractGoodsMoney;
	private BigDecimal pricesetRefrice;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
}
