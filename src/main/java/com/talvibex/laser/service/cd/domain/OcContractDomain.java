/*
 * Holds an order header with its list of lines; it is a standalone Serializable bean, not a
 * BaseDomain, so it carries only the fields declared here.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The order fields the card services read and set (the order service answers them).
 */
public class OcContractDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contractId;
	private String contractBillcode;
	/**
	 * A String, so any arithmetic needs parsing first, and null or blank values are not handled
	 * here.
	 */
	private String contractBlance;
	private String goodsSupplierCode;
	private String businessOrderno;
	private String memo;
	private String tenantCode;
	/**
	 * The getter returns the list the bean holds, not a copy, and it is null until set; each line
	 * also carries its own contractBillcode and tenantCode, which nothing here keeps equal to the
	 * order's.
	 */
	private List<OcContractGoodsDomain> goodsList;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
