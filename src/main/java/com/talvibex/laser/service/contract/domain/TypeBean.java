/*
 * Holds a set of String settings plus one Integer flag, each with a plain getter and setter and no
 * base class beyond Object; nothing here reads one field to derive another, so callers interpret
 * every value themselves.
 */
package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class TypeBean {
	/**
	 * Keep the name as spelled: the accessor names getBlance and setBlance come from it, and
	 * bean-based mappers match on those names.
	 */
	private String blance;
	private String checkmoney;
	private String coppay;
	private String ecconf;
	/**
	 * The only non-String field: a boxed Integer that may be null, and unboxing a null throws
	 * NullPointerException, so check it before comparing with an int.
	 */
	private Integer ecflag;
	/**
	 * Holds a value separate from freightapi below; the two are set independently and nothing here
	 * keeps them consistent.
	 */
	private String freight;
	/** the api code that computes an order's freight (the app bridge's getFreightFareApi) */
	private String freightapi;
	private String intpay;
	private String inv;
	private String invp;
	private String ninvpro;
	private String oaconf;
	/**
	 * A String, not an Integer like ecflag, so compare it with equals on strings; the String "1"
	 * and the Integer 1 are never equal.
	 */
	private String oaflag;
	private String pmode;
	private String pmpay;
	private String ref;
	private String reg;
	private String urpay;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getCheckmoney() {
		return checkmoney;
	}

	public void setCheckmoney(String checkmoney) {
		this.checkmoney = checkmoney;
	}

	public String getCoppay() {
		return coppay;
	}

	public void setCoppay(String coppay) {
		this.coppay = coppay;
	}

	public String getEcconf() {
		return ecconf;
	}

	public void setEcconf(String ecconf) {
		this.ecconf = ecconf;
	}

	public Integer getEcflag() {
		return ecflag;
	}

	public void setEcflag(Integer ecflag) {
		this.ecflag = ecflag;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getIntpay() {
		return intpay;
	}

	public void setIntpay(String intpay) {
		this.intpay = intpay;
	}

	public String getInv() {
		return inv;
	}

	public void setInv(String inv) {
		this.inv = inv;
	}

	public String getInvp() {
		return invp;
	}

	public void setInvp(String invp) {
		this.invp = invp;
	}

	public String getNinvpro() {
		return ninvpro;
	}

	public void setNinvpro(String ninvpro) {
		this.ninvpro = ninvpro;
	}

	public String getOaconf() {
		return oaconf;
	}

	public void setOaconf(String oaconf) {
		this.oaconf = oaconf;
	}

	public String getOaflag() {
		return oaflag;
	}

	public void setOaflag(String oaflag) {
		this.oaflag = oaflag;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	public String getPmpay() {
		return pmpay;
	}

	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	public String getUrpay() {
		return urpay;
	}

	public void setUrpay(String urpay) {
		this.urpay = urpay;
	}

	public String getFreightapi() {
		return freightapi;
	}

	public void setFreightapi(String freightapi) {
		this.freightapi = freightapi;
	}
}
