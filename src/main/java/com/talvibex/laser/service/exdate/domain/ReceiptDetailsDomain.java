/*
 * Holds one receipt line as a serializable bean whose fields keep underscore names, so its
 * accessors read getPk_tradetypeid, getLocal_money_cr and the like. Each getter returns its field
 * as stored and each setter replaces it.
 */
package com.talvibex.laser.service.exdate.domain;

import java.math.BigDecimal;
import java.io.Serializable;

/** 收款单 sent to the finance system (AX): one line. */
public class ReceiptDetailsDomain implements Serializable {

	private String scomment;
	private String customer;
	private String pk_tradetypeid;
	private String pk_subjcode;
	private String pk_gatherbill;
	/**
	 * Nothing ties local_money_cr to money_cr; a caller must set each, and BigDecimal keeps both
	 * exact rather than rounding as double would.
	 */
	private BigDecimal local_money_cr;
	private BigDecimal money_cr;
	private String recaccount;
	private String pk_gatheritem;
	/**
	 * Boxed, so it stays null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer dr;

	/**
	 * Declared after the fields; its position has no effect on serialization.
	 */
	private static final long serialVersionUID = 1L;


	public String getScomment() {
		return scomment;
	}

	public void setScomment(String scomment) {
		this.scomment = scomment;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getPk_tradetypeid() {
		return pk_tradetypeid;
	}

	public void setPk_tradetypeid(String pk_tradetypeid) {
		this.pk_tradetypeid = pk_tradetypeid;
	}

	public String getPk_subjcode() {
		return pk_subjcode;
	}

	public void setPk_subjcode(String pk_subjcode) {
		this.pk_subjcode = pk_subjcode;
	}

	public String getPk_gatherbill() {
		return pk_gatherbill;
	}

	public void setPk_gatherbill(String pk_gatherbill) {
		this.pk_gatherbill = pk_gatherbill;
	}

	public BigDecimal getLocal_money_cr() {
		return local_money_cr;
	}

	public void setLocal_money_cr(BigDecimal local_money_cr) {
		this.local_money_cr = local_money_cr;
	}

	public BigDecimal getMoney_cr() {
		return money_cr;
	}

	public void setMoney_cr(BigDecimal money_cr) {
		this.money_cr = money_cr;
	}

	public String getRecaccount() {
		return recaccount;
	}

	public void setRecaccount(String recaccount) {
		this.recaccount = recaccount;
	}

	public String getPk_gatheritem() {
		return pk_gatheritem;
	}

	public void setPk_gatheritem(String pk_gatheritem) {
		this.pk_gatheritem = pk_gatheritem;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}
}
