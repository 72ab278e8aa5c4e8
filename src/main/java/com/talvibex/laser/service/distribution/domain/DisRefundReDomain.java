/*
 * Adds a contract state and two lists to the refund domain it extends: one list of
 * contract-product domains and one of refund-goods models. The setters keep the caller's list
 * references, so later changes to a list show through the getters.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.distribution.model.DisRefundGoods;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefundReDomain extends DisRefundDomain {
	private Integer contractState;
	private List<DisContractproDomain> disContractproDomainList;
	/**
	 * Holds DisRefundGoods model objects rather than a domain type, and starts null until set.
	 */
	private List<DisRefundGoods> ocRefundGoodsList;

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public List<DisContractproDomain> getDisContractproDomainList() {
		return disContractproDomainList;
	}

	public void setDisContractproDomainList(List<DisContractproDomain> disContractproDomainList) {
		this.disContractproDomainList = disContractproDomainList;
	}

	public List<DisRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<DisRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
}
