package com.talvibex.laser.service.ext.channel.ccbhsbpay.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Base of the bank's (HSB) order, refund and notice messages: the fields every message carries,
 * the sender's time and journal number, the message version and its signature.
 */
public class OrderHSBBaseDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Ittparty_Tms;
	private String Ittparty_Jrnl_No;
	private String Vno;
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

	public String getVno() {
		return Vno;
	}

	public void setVno(String vno) {
		Vno = vno;
	}

	public String getSign_Inf() {
		return Sign_Inf;
	}

	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}
}
