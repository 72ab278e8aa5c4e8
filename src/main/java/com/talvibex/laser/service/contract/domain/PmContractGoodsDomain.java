/*
 * Holds one contract goods line, identified by contractBillcode and skuCode, together with a list
 * of OcContractPmGoodsDomain entries attached to it. The money, the price and the list are all
 * stored exactly as given.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PmContractGoodsDomain extends BaseDomain {
	private String contractBillcode;
	private String contractGoodsGtype;
	/**
	 * contractGoodsMoney is not computed from contractGoodsPrice or from the list; a caller sets
	 * each one separately, so the two can disagree.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPrice;
	/**
	 * Shares the caller's list reference and accepts null, so readers must check before iterating.
	 */
	private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;
	private String skuCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
}
