/*
 * Carries an amount and a text value, each read and replaced through plain accessors with no
 * checks.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SgSendgoodsGoodsDomain: the properties its callers get and set.
 */
public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Separate from the field with the same name in OcContractGoodsDomain; this class copies no
	 * value between the two.
	 */
	private BigDecimal contractGoodsMoney;
	private String goodsSpec;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}
}
