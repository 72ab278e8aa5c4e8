/*
 * Describes one goods item in a sub-order's Parlist as a Seq_No, a merchant id, an amount and a
 * refund amount, each bound by JsonProperty to a same-named JSON key.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *商品项
 * 退货接口和商户使用，退货时必传，并且单独退款时只可退件未退款方式的退款
 */
public class OrderHSBFashionableDomain  extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	//标识
	@JsonProperty("Seq_No")
	private BigDecimal Seq_No;

	//商户号
	@JsonProperty("Mkt_Mrch_Id")
	private String Mkt_Mrch_Id;

	//金额
	@JsonProperty("Amt")
	private BigDecimal Amt;

	//退款金额
	@JsonProperty("Rfnd_Amt")
	private BigDecimal Rfnd_Amt;

	/**
	 * Amt and Rfnd_Amt are independent fields, and no check here keeps the refund at or below Amt.
	 */
	public BigDecimal getRfnd_Amt() {
		return Rfnd_Amt;
	}

	public void setRfnd_Amt(BigDecimal rfnd_Amt) {
		Rfnd_Amt = rfnd_Amt;
	}

	/**
	 * Seq_No is a BigDecimal, so a value read as 1.0 keeps its scale and is not equal under equals
	 * to one read as 1.
	 */
	public BigDecimal getSeq_No() {
		return Seq_No;
	}

	public void setSeq_No(BigDecimal seq_No) {
		Seq_No = seq_No;
	}

	public String getMkt_Mrch_Id() {
		return Mkt_Mrch_Id;
	}

	public void setMkt_Mrch_Id(String mkt_Mrch_Id) {
		Mkt_Mrch_Id = mkt_Mrch_Id;
	}

	public BigDecimal getAmt() {
		return Amt;
	}

	public void setAmt(BigDecimal amt) {
		Amt = amt;
	}
}
