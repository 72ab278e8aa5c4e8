package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsReDomain extends SgSendgoodsDomain implements Serializable {

	private Integer contractAppraise;

	private static final long serialVersionUID = 1L;

	private List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList;
	private List<SgContractproDomain> ocContractproDomainList;

	public List<SgSendgoodsPackageReDomain> getSgSendgoodsPackageReDomainList() {
		return sgSendgoodsPackageReDomainList;
	}

	public void setSgSendgoodsPackageReDomainList(List<SgSendgoodsPackageReDomain> sgSendgoodsPackageReDomainList) {
		this.sgSendgoodsPackageReDomainList = sgSendgoodsPackageReDomainList;
	}

	public List<SgContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<SgContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}


	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}
}
