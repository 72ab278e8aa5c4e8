/*
 * Extends the refund bean with the collections gathered around one refund: contract goods and
 * properties, the contract itself, refund files, refund goods in two forms, and refund properties.
 * Each accessor stores or returns the reference it is given, so lists are shared with the caller
 * and stay null until set.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.contract.model.OcRefundFile;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundReDomain extends OcRefundDomain {
	private List<OcContractGoodsDomain> goodsList;
	private OcContractReDomain ocContractReDomain;
	private List<OcContractproDomain> ocContractproDomainList;
	/**
	 * Holds OcRefundFile model objects rather than OcRefundFileDomain beans.
	 */
	private List<OcRefundFile> ocRefundFileList;
	/**
	 * Refund goods are held in two separate lists: this one as OcRefundGoods model objects and
	 * refundGoodsList as OcRefundGoodsDomain beans. Nothing keeps the two in step, so code reading
	 * one must know which list its producer filled.
	 */
	private List<OcRefundGoods> ocRefundGoodsList;
	private List<OcRefundGoodsDomain> refundGoodsList;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public OcContractReDomain getOcContractReDomain() {
		return ocContractReDomain;
	}

	/**
	 * The contract is stored by reference, so later changes made through the caller's
	 * OcContractReDomain also show through this bean.
	 */
	public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
		this.ocContractReDomain = ocContractReDomain;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public List<OcRefundFile> getOcRefundFileList() {
		return ocRefundFileList;
	}

	public void setOcRefundFileList(List<OcRefundFile> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
	}

	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}

	public List<OcRefundGoodsDomain> getRefundGoodsList() {
		return refundGoodsList;
	}

	public void setRefundGoodsList(List<OcRefundGoodsDomain> refundGoodsList) {
		this.refundGoodsList = refundGoodsList;
	}

	/** the refund's properties (298_xfs reads its address among them) */
	private List<OcRefundproDomain> ocRefundproDomainList;

	public List<OcRefundproDomain> getOcRefundproDomainList() {
		return ocRefundproDomainList;
	}

	public void setOcRefundproDomainList(List<OcRefundproDomain> ocRefundproDomainList) {
		this.ocRefundproDomainList = ocRefundproDomainList;
	}
}
