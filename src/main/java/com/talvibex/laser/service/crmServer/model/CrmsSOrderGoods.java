/*
 * Plain mutable record for an order goods line: tenant, state, timestamps, its code and id, five
 * BigDecimal quantities and a corderCode. Its properties match CrmsSOrderGoodsDomain one for one,
 * but this class is not Serializable and has no equals or hashCode.
 */
package com.talvibex.laser.service.crmServer.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the CRM server service; the properties its callers get and set.
 */
public class CrmsSOrderGoods {
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sorderGoodsCode;
	/**
	 * Integer rather than int, so null stays distinct from zero and an unset id reads as null.
	 */
	private Integer sorderGoodsId;
	/**
	 * The five quantities are independent BigDecimal fields, and none is derived from another
	 * here. Each stays null until set, so arithmetic on them must check for null first.
	 */
	private BigDecimal goodsNum;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsSendweight;
	private BigDecimal goodsAhnum;
	private BigDecimal contractGoodsSendnum;
	/**
	 * corderCode is a plain string kept as given, and no format or link is checked here.
	 */
	private String corderCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Stores the caller's Date object itself, so mutating that object afterwards changes this
	 * record's create time.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getSorderGoodsCode() {
		return sorderGoodsCode;
	}

	public void setSorderGoodsCode(String sorderGoodsCode) {
		this.sorderGoodsCode = sorderGoodsCode;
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

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

}
