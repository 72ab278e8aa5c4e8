package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;
import java.util.List;

import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.data.domain.SgSendgoodsGoodsReDomain;

/**
 * A refund as the ERP's order push reads oc.refund.queryRefundPage's answer: the contract service's
 * refund with its goods lines and the send-goods lines matched to them.
 */
public class OcRefund extends com.talvibex.laser.service.contract.model.OcRefund implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OcRefundGoods> ocRefundGoodsList;

	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains;

	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomains() {
		return sgSendgoodsGoodsReDomains;
	}

	public void setSgSendgoodsGoodsReDomains(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomains) {
		this.sgSendgoodsGoodsReDomains = sgSendgoodsGoodsReDomains;
	}

}
