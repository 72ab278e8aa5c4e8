/*
 * Holds one goods line of OcContractDomain's list as a serializable bean: a contractGoodsGtype
 * string, a goodsPro string and a BigDecimal goodsNum.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String contractGoodsGtype;
	private String goodsPro;
	/**
	 * BigDecimal keeps quantities exact. Compare values with compareTo, because equals also
	 * compares scale, so 2.0 and 2.00 are not equal.
	 */
	private BigDecimal goodsNum;

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
}
