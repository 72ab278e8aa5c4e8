/*
 * Holds one contract-goods record as a serializable, mutable bean: identifiers, tenant, data state
 * before and after a change, and the goods amount, with plain getters and setters that check
 * nothing, so any field may be null until set.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsSendNumBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized instances readable; changing it makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -8742134715120040153L;
	private Integer scontractId; // 合同ID
	private String contractBillcode; // 合同编号
	private String tenantCode; // TENANT_CODE租户代码
	private String contractGoodsCode; // CONTRACT_GOODS_CODE商品码
	private Integer dataState; // DATA_STATE数据状态
	/**
	 * Nothing here ties this to dataState; callers must set both to compare states.
	 */
	private Integer oldDataState; // 修改之前状态
	/**
	 * BigDecimal keeps the amount exact, with no binary rounding as with double.
	 */
	private BigDecimal goodsMoeny; // 商品金额
	private String scontractCode;
	private String skuNo; // sku编号
	
	
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public Integer getOldDataState() {
		return oldDataState;
	}
	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}
	public Integer getScontractId() {
		return scontractId;
	}
	public void setScontractId(Integer scontractId) {
		this.scontractId = scontractId;
	}
	public String getScontractCode() {
		return scontractCode;
	}
	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	/**
	 * Accessors keep the goodsMoeny spelling, so name-based property mapping must use it.
	 */
	public BigDecimal getGoodsMoeny() {
		return goodsMoeny;
	}
	public void setGoodsMoeny(BigDecimal goodsMoeny) {
		this.goodsMoeny = goodsMoeny;
	}
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
