package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the refund's goods lines, as the order's refund domain carries them */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	/** the refund's goods lines as the refund service's answer names them (306_chint's BusOrderServiceImpl) */
	private List<OcRefundGoodsDomain> ocRefundGoodsList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}

}
