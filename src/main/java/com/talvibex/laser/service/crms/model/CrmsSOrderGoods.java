/*
 * Carries one sorder goods line as sixteen private fields behind getter and setter pairs. The
 * numeric line values are BigDecimal, which keeps decimal amounts exact, but nothing here computes
 * one value from another. contractGoodsInmoney is stored as given and is not worked out from
 * contractGoodsPrice and goodsNum. No field holds a CrmsSOrder object, so this class keeps no link
 * to an order object.
 */
package com.talvibex.laser.service.crms.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsSOrderGoods {
	private String warehouseCode;
	private String warehouseName;
	private String corderCode;
	private Integer sorderGoodsId;
	/**
	 * goodsNum, contractGoodsRefnum, contractGoodsSendweight and goodsAhnum are BigDecimal. A
	 * caller comparing them should use compareTo, because BigDecimal.equals also compares scale,
	 * so 2.0 and 2.00 are unequal under equals.
	 */
	private BigDecimal goodsNum;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsSendweight;
	private BigDecimal goodsAhnum;
	private String sorderGoodsCode;
	/**
	 * contractGoodsPrice and contractGoodsInmoney are independent. For example, a price of 3.50
	 * with a goodsNum of 4 still leaves contractGoodsInmoney null, or at whatever value was last
	 * set, because no method multiplies them.
	 */
	private BigDecimal contractGoodsPrice;
	private String tenantCode;
	private BigDecimal contractGoodsInmoney;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * contractGoodsSendnum is not checked against goodsNum; a value larger than goodsNum, or a
	 * negative value, is kept as given.
	 */
	private BigDecimal contractGoodsSendnum;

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

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public Integer getSorderGoodsId() {
		return sorderGoodsId;
	}

	public void setSorderGoodsId(Integer sorderGoodsId) {
		this.sorderGoodsId = sorderGoodsId;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public String getSorderGoodsCode() {
		return sorderGoodsCode;
	}

	public void setSorderGoodsCode(String sorderGoodsCode) {
		this.sorderGoodsCode = sorderGoodsCode;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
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

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

}
