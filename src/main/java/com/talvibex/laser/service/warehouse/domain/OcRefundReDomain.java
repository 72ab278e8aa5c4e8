package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.util.List;

/** A OcRefund with what a query answers besides. */
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Object> sgSendgoodsGoodsDomainList;

	public List<Object> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<Object> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}
}
