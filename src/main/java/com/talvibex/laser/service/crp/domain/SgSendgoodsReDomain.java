/*
 * Extends SgSendgoodsDomain with a list of SgSendgoodsGoodsDomain lines and two nullable
 * BigDecimal amounts, all kept by plain accessors.
 */
package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * SgSendgoodsReDomain: the properties its callers get and set.
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The getter returns the same List that was set, so changes made through it show here.
	 * dataBmoney and contractPaymoney are not summed from its entries.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
	private BigDecimal dataBmoney;
	private BigDecimal contractPaymoney;

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}
}
