/*
 * Holds a receipt header as a serializable bean: organization, bill key, customer, department,
 * maker, object type, rate, account, settlement and business types, total money, subject, two
 * flags, trade and currency types, bill number, bill date as text, dr, bill type, a comment, and
 * the list of lines. Each getter returns its field as stored and each setter replaces it, with no
 * checks and no link kept between the header and its lines.
 */
package com.talvibex.laser.service.exdate.domain;

import java.util.List;
import java.math.BigDecimal;
import java.io.Serializable;

/** 收款单 sent to the finance system (AX): the header. */
public class ReceiptDomain implements Serializable {

	private String pk_org;

	private String pk_gatherbill;
	private String customer;
	private String pk_deptid;
	private String billMaker;
	/**
	 * objtype, rate and dr are boxed Integers, so they read null until set, and unboxing one then
	 * throws NullPointerException.
	 */
	private Integer objtype;
	private Integer rate;
	private String recaccount;
	private String pk_balatype;
	private String pk_busitype;
	/**
	 * The header total is stored on its own; nothing here sums it from the lines' money_cr values,
	 * so a caller that changes the lines must set it too.
	 */
	private BigDecimal money;
	private String pk_subjcode;
	/**
	 * isreded and isinit are Strings, not booleans, so their allowed values come from callers.
	 */
	private String isreded;
	private String pk_tradetypeid;
	private String pk_currtype;
	private String isinit;
	private String billno;
	/**
	 * Kept as a String, so its date format is whatever the caller writes; nothing here parses or
	 * checks it.
	 */
	private String s_billDate;
	private Integer dr;
	private String iWS_BillType;
	private String scomment;
	/**
	 * Typed as ReceiptDetailsDomain, so ReceiptDetailsNewDomain lines also fit, since that class
	 * extends it.
	 */
	private List<ReceiptDetailsDomain> lines;

	private static final long serialVersionUID = 1L;


	public String getPk_gatherbill() {
		return pk_gatherbill;
	}

	public void setPk_gatherbill(String pk_gatherbill) {
		this.pk_gatherbill = pk_gatherbill;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getPk_deptid() {
		return pk_deptid;
	}

	public void setPk_deptid(String pk_deptid) {
		this.pk_deptid = pk_deptid;
	}

	public String getBillMaker() {
		return billMaker;
	}

	public void setBillMaker(String billMaker) {
		this.billMaker = billMaker;
	}

	public Integer getObjtype() {
		return objtype;
	}

	public void setObjtype(Integer objtype) {
		this.objtype = objtype;
	}

	public Integer getRate() {
		return rate;
	}

	public void setRate(Integer rate) {
		this.rate = rate;
	}

	public String getRecaccount() {
		return recaccount;
	}

	public void setRecaccount(String recaccount) {
		this.recaccount = recaccount;
	}

	public String getPk_balatype() {
		return pk_balatype;
	}

	public void setPk_balatype(String pk_balatype) {
		this.pk_balatype = pk_balatype;
	}

	public String getPk_busitype() {
		return pk_busitype;
	}

	public void setPk_busitype(String pk_busitype) {
		this.pk_busitype = pk_busitype;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getPk_subjcode() {
		return pk_subjcode;
	}

	public void setPk_subjcode(String pk_subjcode) {
		this.pk_subjcode = pk_subjcode;
	}

	public String getIsreded() {
		return isreded;
	}

	public void setIsreded(String isreded) {
		this.isreded = isreded;
	}

	public String getPk_tradetypeid() {
		return pk_tradetypeid;
	}

	public void setPk_tradetypeid(String pk_tradetypeid) {
		this.pk_tradetypeid = pk_tradetypeid;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public String getIsinit() {
		return isinit;
	}

	public void setIsinit(String isinit) {
		this.isinit = isinit;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getS_billDate() {
		return s_billDate;
	}

	public void setS_billDate(String s_billDate) {
		this.s_billDate = s_billDate;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public String getIWS_BillType() {
		return iWS_BillType;
	}

	public void setIWS_BillType(String iWS_BillType) {
		this.iWS_BillType = iWS_BillType;
	}

	public String getScomment() {
		return scomment;
	}

	public void setScomment(String scomment) {
		this.scomment = scomment;
	}

	/**
	 * Returns the list itself, not a copy, so adding or removing through it changes this header;
	 * it is null until setLines is called.
	 */
	public List<ReceiptDetailsDomain> getLines() {
		return lines;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list show here.
	 */
	public void setLines(List<ReceiptDetailsDomain> lines) {
		this.lines = lines;
	}

	/**
	 * The accessors for pk_org come last though the field is declared first; the order has no
	 * effect.
	 */
	public String getPk_org() {
		return pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
	}
}
