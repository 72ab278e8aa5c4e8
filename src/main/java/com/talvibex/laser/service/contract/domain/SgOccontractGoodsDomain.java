/*
 * Holds three values of a contract goods line (a sent count, an amount and a goods class) as plain
 * nullable properties with no logic.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgOccontractGoodsDomain extends BaseDomain {
	/**
	 * The sent count and goodsCamount are unrelated fields; nothing here compares one with the
	 * other.
	 */
	private BigDecimal contractGoodsSendnum;
	private BigDecimal goodsCamount;
	private String goodsClass;

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
}
