/*
 * Bundles a list of OcContractGoodsDomain entries and a list of OcContractSettlDomain entries with
 * one BigDecimal figure. The lists are held by reference, so the getters return the very List
 * objects that were set.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class OcContractReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so callers iterating it need a null check; adding through the getter changes
	 * this object's contents.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private List<OcContractSettlDomain> ocContractSettlList;
	private BigDecimal dataBmoney;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
