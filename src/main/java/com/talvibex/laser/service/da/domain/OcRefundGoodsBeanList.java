/*
 * Carries a reduced goods line: the goods-line code, the chosen quantity, the refund count and the
 * refund amount. Its fields share names and types with the matching fields of OcRefundGoodsBean,
 * but this class has no column labels, no base class and no Serializable marker.
 */
package com.talvibex.laser.service.da.domain;

import java.math.BigDecimal;

public class OcRefundGoodsBeanList {
    private String contractGoodsCode;

    /**
     * The BigDecimal fields stay null until they are set, so any arithmetic on the getter results
     * needs a null check first.
     */
    private BigDecimal  goodsCamount;

    private BigDecimal refundGoodsNum;

    private BigDecimal refundGoodsAmt;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	
}
