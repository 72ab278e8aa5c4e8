/*
 * Carries one offline order's header fields together with nested buyer and store objects and lists
 * of items, salespeople, payments and payment details, so one instance mirrors a whole order
 * document. Amounts and the bill date are kept as raw Strings, while the status fields are
 * Integers and the status time is a Date. The accessors only assign and return references, so the
 * lists and the Date are shared with the caller, not copied.
 */
package com.talvibex.laser.service.ims.domain;

import java.util.Date;
import java.util.List;

/**
 * 描述 定时同步商户通线下订单信息bean
 **/
public class TimingSynchronousOrderDomain {
	/**
	 * The only field without a label; it is a String, and this class never generates or fills it.
	 */
	private String id;
	
	/**订单号*/
	private String docno;
	
	/**商户号*/
	private String orgno;
	
	/**订单日期*/
	private String billdate;
	
	/**应收金额*/
	private String tot_amt_actual;
	
	/**原价金额*/
	private String tot_amt_list;
	
	/**成交金额*/
	private String tot_amt;
	
	/**订单状态*/
	private Integer status;
	
	/**退货状态*/
	private Integer statusret;
	
	/**下单方式(借口调用方式)*/
	private String rettype;
	
	/**下单来源*/
	private String origvalue;
	
	/**单据类型*/
	private String doctype;
	
	/**状态更新时间*/
	private java.util.Date statustime;
	
	/**买家信息*/
	private TimingSynchronousVipDomain vip;
	
	/**商品信息list*/
	private List<TimingSynchronousItemDomain> item;
	
	/**导购*/
	private List<TimingSynchronousEmpsDomain> emps;
	
	/**付款信息list*/	
	private List<TimingSynchronousItempayDomain> itempay;
	
	/**付款明细*/
	private List<TimingSynchronousPayitemDomain> payitem;
	
	/**下单门店*/
	private TimingSynchronousStoreDomain store;

	/**
	 * Accessors are not in field order: getTot_amt_actual and setTot_amt_actual sit apart with the
	 * org number accessors between them.
	 */
	public String getTot_amt_list() {
		return tot_amt_list;
	}

	public void setTot_amt_list(String tot_amt_list) {
		this.tot_amt_list = tot_amt_list;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDocno() {
		return docno;
	}

	public void setDocno(String docno) {
		this.docno = docno;
	}

	public String getBilldate() {
		return billdate;
	}

	public void setBilldate(String billdate) {
		this.billdate = billdate;
	}

	/**
	 * Amount getters return the Strings unparsed, so a caller that sums them must convert them,
	 * for example to BigDecimal, and handle null or empty values.
	 */
	public String getTot_amt_actual() {
		return tot_amt_actual;
	}

	public String getOrgno() {
		return orgno;
	}

	public void setOrgno(String orgno) {
		this.orgno = orgno;
	}

	public void setTot_amt_actual(String tot_amt_actual) {
		this.tot_amt_actual = tot_amt_actual;
	}

	public String getTot_amt() {
		return tot_amt;
	}

	public void setTot_amt(String tot_amt) {
		this.tot_amt = tot_amt;
	}

	/**
	 * Status values are boxed Integers and may be null; this class assigns no meaning to any
	 * number.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStatusret() {
		return statusret;
	}

	public void setStatusret(Integer statusret) {
		this.statusret = statusret;
	}

	public String getRettype() {
		return rettype;
	}

	public void setRettype(String rettype) {
		this.rettype = rettype;
	}

	public String getOrigvalue() {
		return origvalue;
	}

	public void setOrigvalue(String origvalue) {
		this.origvalue = origvalue;
	}

	public String getDoctype() {
		return doctype;
	}

	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}

	/**
	 * The getter and setter pass the same Date object through, so changing a returned or supplied
	 * Date also changes this order's status time.
	 */
	public Date getStatustime() {
		return statustime;
	}

	public void setStatustime(Date statustime) {
		this.statustime = statustime;
	}

	public TimingSynchronousVipDomain getVip() {
		return vip;
	}

	public void setVip(TimingSynchronousVipDomain vip) {
		this.vip = vip;
	}

	/**
	 * The list may be null when unset; the getter returns the stored list itself, so a caller
	 * adding or removing items alters this order.
	 */
	public List<TimingSynchronousItemDomain> getItem() {
		return item;
	}

	public void setItem(List<TimingSynchronousItemDomain> item) {
		this.item = item;
	}

	public List<TimingSynchronousEmpsDomain> getEmps() {
		return emps;
	}

	public void setEmps(List<TimingSynchronousEmpsDomain> emps) {
		this.emps = emps;
	}

	public List<TimingSynchronousItempayDomain> getItempay() {
		return itempay;
	}

	public void setItempay(List<TimingSynchronousItempayDomain> itempay) {
		this.itempay = itempay;
	}

	public List<TimingSynchronousPayitemDomain> getPayitem() {
		return payitem;
	}

	public void setPayitem(List<TimingSynchronousPayitemDomain> payitem) {
		this.payitem = payitem;
	}

	public TimingSynchronousStoreDomain getStore() {
		return store;
	}

	public void setStore(TimingSynchronousStoreDomain store) {
		this.store = store;
	}
}
