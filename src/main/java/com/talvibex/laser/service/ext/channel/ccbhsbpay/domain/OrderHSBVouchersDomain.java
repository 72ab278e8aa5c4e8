/*
 * Describes one voucher entry in a sub-order's Cpnlist as an id, a voucher type, an amount, a
 * refund amount and a balance, each bound by JsonProperty to a same-named JSON key. Unlike
 * OrderHSBFashionableDomain, it extends OrderHSBBaseDomain.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *代金券项
 *用于代金券代扣时填写，此项必传
 */
public class OrderHSBVouchersDomain extends OrderHSBBaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	//标识
	@JsonProperty("Cnsmp_Note_Ordr_Id")
	private String Cnsmp_Note_Ordr_Id;

	//票据类型
	@JsonProperty("Cnsmp_Note")
	private String Cnsmp_Note;

	//金额
	@JsonProperty("Amt")
	private BigDecimal Amt;

	//退款金额 退款需要使用
	@JsonProperty("Rfnd_Amt")
	private BigDecimal Rfnd_Amt;

	//退款后余额 退款需要 退款时如果不退可不传值，如果退款则必须传值当值为相反数时为退款，值判断金额是否足够
	@JsonProperty("Bal_Amt")
	private BigDecimal Bal_Amt;

	public BigDecimal getRfnd_Amt() {
		return Rfnd_Amt;
	}

	public void setRfnd_Amt(BigDecimal rfnd_Amt) {
		Rfnd_Amt = rfnd_Amt;
	}

	/**
	 * Bal_Amt is stored exactly as given, negative values included, and this class does not
	 * enforce the sign rule described on the field.
	 */
	public BigDecimal getBal_Amt() {
		return Bal_Amt;
	}

	public void setBal_Amt(BigDecimal bal_Amt) {
		Bal_Amt = bal_Amt;
	}

	public String getCnsmp_Note_Ordr_Id() {
		return Cnsmp_Note_Ordr_Id;
	}

	public void setCnsmp_Note_Ordr_Id(String cnsmp_Note_Ordr_Id) {
		Cnsmp_Note_Ordr_Id = cnsmp_Note_Ordr_Id;
	}

	public String getCnsmp_Note() {
		return Cnsmp_Note;
	}

	public void setCnsmp_Note(String cnsmp_Note) {
		Cnsmp_Note = cnsmp_Note;
	}

	public BigDecimal getAmt() {
		return Amt;
	}

	public void setAmt(BigDecimal amt) {
		Amt = amt;
	}
}
