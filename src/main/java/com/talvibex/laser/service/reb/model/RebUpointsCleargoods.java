package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsCleargoods {
	private BigDecimal balanceAmount;
	private String classtreeCode;
	private BigDecimal contractGoodsMoney;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String skuNo;
	private String tenantCode;
	private String upointsCleargoodsCode;
	private Integer upointsCleargoodsId;

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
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

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsCleargoodsCode() {
		return upointsCleargoodsCode;
	}

	public void setUpointsCleargoodsCode(String upointsCleargoodsCode) {
		this.upointsCleargoodsCode = upointsCleargoodsCode;
	}

	public Integer getUpointsCleargoodsId() {
		return upointsCleargoodsId;
	}

	public void setUpointsCleargoodsId(Integer upointsCleargoodsId) {
		this.upointsCleargoodsId = upointsCleargoodsId;
	}
}
