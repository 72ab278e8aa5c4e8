/*
 * Holds one order line as stored, as a plain mutable bean whose 20 fields each have only a getter
 * and a setter. It has the line fields of ErpOrderRowDomain except goodsType, plus its own
 * orderGoodsId and orderGoodsCode and the header code orderOcode. It also has operationData1,
 * orgProperty1, orgProperty2 and the dataState, gmtCreate, gmtModified and tenantCode fields
 * shared by the other model beans. No field is checked, defaulted or derived.
 */
package com.talvibex.laser.service.yankon.erp.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpOrderGoods {
	/**
	 * orderGoodsId and orderGoodsCode are separate values, and neither setter fills the other.
	 */
	private Integer orderGoodsId;
	private String orderGoodsCode;
	/**
	 * orderOcode matches the field of that name on ErpOrder, and orderOhcode matches the one on
	 * ErpOrderRowDomain. The bean only stores both strings and never compares or derives them.
	 */
	private String orderOcode;
	private String orderOhcode;
	private String goodsCode;
	private String goodsName;
	/**
	 * goodsNum, priceNprice and priceTprice are BigDecimal values kept as given. Nothing
	 * multiplies or checks them against one another, and equals sees 3.0 and 3.00 as different
	 * while compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	private String goodsUnit;
	private String factoryCode;
	private String warehouseCode;
	private BigDecimal priceNprice;
	private BigDecimal priceTprice;
	/**
	 * ifRebate is an Integer and may be null. Unboxing an unset value to int throws
	 * NullPointerException.
	 */
	private Integer ifRebate;
	/**
	 * operationData1 is a String whatever its name suggests, so it holds any text and is unrelated
	 * to any Date field.
	 */
	private String operationData1;
	/**
	 * orgProperty1 and orgProperty2 are free strings with the same names as on ErpOrder, so a copy
	 * by property name carries them across.
	 */
	private String orgProperty1;
	private String orgProperty2;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getOrderGoodsId() {
		return orderGoodsId;
	}

	public void setOrderGoodsId(Integer orderGoodsId) {
		this.orderGoodsId = orderGoodsId;
	}

	public String getOrderGoodsCode() {
		return orderGoodsCode;
	}

	public void setOrderGoodsCode(String orderGoodsCode) {
		this.orderGoodsCode = orderGoodsCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getOrderOhcode() {
		return orderOhcode;
	}

	public void setOrderOhcode(String orderOhcode) {
		this.orderOhcode = orderOhcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public String getFactoryCode() {
		return factoryCode;
	}

	public void setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public BigDecimal getPriceNprice() {
		return priceNprice;
	}

	public void setPriceNprice(BigDecimal priceNprice) {
		this.priceNprice = priceNprice;
	}

	public BigDecimal getPriceTprice() {
		return priceTprice;
	}

	public void setPriceTprice(BigDecimal priceTprice) {
		this.priceTprice = priceTprice;
	}

	public Integer getIfRebate() {
		return ifRebate;
	}

	public void setIfRebate(Integer ifRebate) {
		this.ifRebate = ifRebate;
	}

	public String getOperationData1() {
		return operationData1;
	}

	public void setOperationData1(String operationData1) {
		this.operationData1 = operationData1;
	}

	public String getOrgProperty1() {
		return orgProperty1;
	}

	public void setOrgProperty1(String orgProperty1) {
		this.orgProperty1 = orgProperty1;
	}

	public String getOrgProperty2() {
		return orgProperty2;
	}

	public void setOrgProperty2(String orgProperty2) {
		this.orgProperty2 = orgProperty2;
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
}
