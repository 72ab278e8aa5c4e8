/*
 * Names one contract goods line by contractGoodsCode and the count refunded from it; it is the
 * element type of the list in OcRefundDomain.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcRefundGoodsDomain extends BaseDomain {
	private String contractGoodsCode;
	/**
	 * Null until set, so check it before unboxing to int.
	 */
	private Integer refundGoodsNum;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public Integer getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(Integer refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}
}
