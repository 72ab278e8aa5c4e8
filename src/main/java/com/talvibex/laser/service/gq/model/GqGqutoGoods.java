/*
 * Holds one gquto goods record as private fields behind plain getters and setters. The fields
 * match those of GqGqutoGoodsDomain except for its nested goodslist list, which this model lacks.
 * Nothing here validates or relates the fields, so amounts, codes and timestamps are all stored
 * exactly as the setters receive them.
 */
package com.talvibex.laser.service.gq.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gq_gquto_goods: the properties the gq service reads and writes.
 */
public class GqGqutoGoods {

	/**
	 * Free String; nothing here enforces a format or uniqueness.
	 */
	private String gqutoGoodsCode;
	/**
	 * Nullable Integer; read it with a null check before using it as an int.
	 */
	private Integer dataState;
	/**
	 * Both Date fields share the caller's instance; they are not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String skuCode;
	private String skuNo;
	private String goodsNo;
	/**
	 * Stored as given, like the other code fields, with no check that it refers to anything.
	 */
	private String warehouseCode;
	private String skuBarcode;
	private String goodsCode;
	/**
	 * BigDecimal, where equals also compares scale: 1.5 and 1.50 are unequal by equals but equal
	 * by compareTo.
	 */
	private BigDecimal goodsWeight;
	private String employeeCode;
	/**
	 * A nullable BigDecimal like goodsWeight; totals need add or multiply, not operators.
	 */
	private BigDecimal goodsNum;
	/**
	 * A String, so unlike goodsNum it cannot be used in arithmetic without parsing.
	 */
	private String gqutoGoodsAnum;
	/**
	 * Same name as the gqutoCode of GqGquto; nothing here checks that the two match.
	 */
	private String gqutoCode;
	/**
	 * A String here but a BigDecimal in GqGquto's gqutoLnum, so copying between the two needs a
	 * conversion.
	 */
	private String gqutoGoodsLnum;
	/**
	 * Nullable id; compare with equals, not ==.
	 */
	private Integer gqutoGoodsId;
	private String memo;

	public String getGqutoGoodsCode() {
		return gqutoGoodsCode;
	}

	public void setGqutoGoodsCode(String gqutoGoodsCode) {
		this.gqutoGoodsCode = gqutoGoodsCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGqutoGoodsAnum() {
		return gqutoGoodsAnum;
	}

	public void setGqutoGoodsAnum(String gqutoGoodsAnum) {
		this.gqutoGoodsAnum = gqutoGoodsAnum;
	}

	public String getGqutoCode() {
		return gqutoCode;
	}

	public void setGqutoCode(String gqutoCode) {
		this.gqutoCode = gqutoCode;
	}

	public String getGqutoGoodsLnum() {
		return gqutoGoodsLnum;
	}

	public void setGqutoGoodsLnum(String gqutoGoodsLnum) {
		this.gqutoGoodsLnum = gqutoGoodsLnum;
	}

	public Integer getGqutoGoodsId() {
		return gqutoGoodsId;
	}

	public void setGqutoGoodsId(Integer gqutoGoodsId) {
		this.gqutoGoodsId = gqutoGoodsId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
