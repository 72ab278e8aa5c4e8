/*
 * Holds one record's goods and sku codes, barcode, warehouse and member codes and names, a
 * quantity, a weight, location text, a price, state and timestamps as a mutable bean. Setters
 * store values without checks, getters return the stored references, and every field is null until
 * set. Unlike in OcRefundGoodsDomain, pricesetNprice here is a BigDecimal.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The Stock fields as a service call passes them. */
public class StockDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsCode;
	private String goodsNo;
	private String skuCode;
	private String skuNo;
	private String skuBarcode;
	private String tenantCode;
	/**
	 * Free text; no fixed set of values is enforced here, and any string, including an empty one,
	 * is accepted.
	 */
	private String type;
	private String warehouseCode;
	private String memberCode;
	private String memberCcode;
	/**
	 * goodsNum and goodsWeight are independent, and nothing derives one from the other.
	 * BigDecimal.ZERO.equals(new BigDecimal("0.00")) is false, so test for zero with signum() or
	 * compareTo; signum() also tells a negative quantity apart from zero.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String storeWhlocal;
	/**
	 * Filling this from OcRefundGoodsDomain's String pricesetNprice needs parsing:
	 * ParamsUtils.getBigDecimal("12.50") gives 12.50 with scale 2, while "" gives null.
	 */
	private BigDecimal pricesetNprice;
	private String memberName;
	private String memberCname;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	/**
	 * The Date is kept by reference, so mutating the argument after this call also changes the
	 * stored value.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
