package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer scontractGoodsId;
	private String scontractGoodsCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal goodsSupplynum;
	private String scontractCode;
	private String goodsCode;
	private BigDecimal goodsNum;
	private BigDecimal scontractGoodsOrernum;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractGoodsId() {
		return scontractGoodsId;
	}

	public void setScontractGoodsId(Integer scontractGoodsId) {
		this.scontractGoodsId = scontractGoodsId;
	}

	public String getScontractGoodsCode() {
		return scontractGoodsCode;
	}

	public void setScontractGoodsCode(String scontractGoodsCode) {
		this.scontractGoodsCode = scontractGoodsCode;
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

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getScontractGoodsOrernum() {
		return scontractGoodsOrernum;
	}

	public void setScontractGoodsOrernum(BigDecimal scontractGoodsOrernum) {
		this.scontractGoodsOrernum = scontractGoodsOrernum;
	}
}
