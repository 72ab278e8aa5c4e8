/*
 * A refund record that also carries its goods lines. ChannelReServiceImpl.getRefund deserializes
 * the refund lookup's JSON into it, and sendMns joins each line's goods and SKU names into the
 * notification.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.domain;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundGoodsDomain;

import java.util.List;

/**
 * The refund (oc.refund.getRefundByCode) with its goods, whose names go into the refund message.
 */
public class OcRefundReDomain extends OcRefundDomain {

	private static final long serialVersionUID = 1L;

	private List<OcRefundGoodsDomain> ocRefundGoodsList;

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
}
