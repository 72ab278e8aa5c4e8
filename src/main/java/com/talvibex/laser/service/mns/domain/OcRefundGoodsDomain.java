/*
 * Serializable bean extending BaseDomain holding goodsName and skuName; it has the same fields as
 * OcContractGoodsDomain but is a distinct type, and it is the element type of OcRefundReDomain's
 * list.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * OcRefundGoodsDomain
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String goodsName;
	private String skuName;


	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
}
