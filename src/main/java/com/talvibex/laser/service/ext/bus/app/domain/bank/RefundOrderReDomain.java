/*
 * Holds the fields of a LOMO refund reply: transaction time and journal number, two refund trace
 * numbers, refund status and message, and the signature. All are strings bound to fixed JSON keys,
 * and the class has no logic beyond plain accessors.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * LOMO退款
 */
public class RefundOrderReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
	/**
	 * The explicit key keeps the capitalised spelling in JSON. Without it Jackson would name the
	 * property from the getter and lowercase the leading capital, so Ittparty_Tms would become
	 * ittparty_Tms.
	 */
	@JsonProperty(value = "Ittparty_Tms")
	private String Ittparty_Tms;
	@JsonProperty(value = "Ittparty_Jrnl_No")
	private String Ittparty_Jrnl_No;
	@JsonProperty(value = "Rfnd_Trcno")
	private String Rfnd_Trcno;
	/**
	 * Cust_Rfnd_Trcno is the merchant-side refund trace number, the same name
	 * RefundOrderNotifyRequest uses for the merchant's unique refund serial; Rfnd_Trcno sits
	 * beside it as a separate value.
	 */
	@JsonProperty(value = "Cust_Rfnd_Trcno")
	private String Cust_Rfnd_Trcno;
	@JsonProperty(value = "Refund_Rsp_St")
	private String Refund_Rsp_St;
	@JsonProperty(value = "Refund_Rsp_Inf")
	private String Refund_Rsp_Inf;
	@JsonProperty(value = "Sign_Inf")
	private String Sign_Inf;

	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}

	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}

	public String getIttparty_Jrnl_No() {
		return Ittparty_Jrnl_No;
	}

	public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
		Ittparty_Jrnl_No = ittparty_Jrnl_No;
	}

	public String getRfnd_Trcno() {
		return Rfnd_Trcno;
	}

	public void setRfnd_Trcno(String rfnd_Trcno) {
		Rfnd_Trcno = rfnd_Trcno;
	}

	public String getCust_Rfnd_Trcno() {
		return Cust_Rfnd_Trcno;
	}

	public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
		Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
	}

	public String getRefund_Rsp_St() {
		return Refund_Rsp_St;
	}

	public void setRefund_Rsp_St(String refund_Rsp_St) {
		Refund_Rsp_St = refund_Rsp_St;
	}

	public String getRefund_Rsp_Inf() {
		return Refund_Rsp_Inf;
	}

	public void setRefund_Rsp_Inf(String refund_Rsp_Inf) {
		Refund_Rsp_Inf = refund_Rsp_Inf;
	}

	public String getSign_Inf() {
		return Sign_Inf;
	}

	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}
}
