/*
 * Mutable holder for one order header plus its detail lines. It has 18 String fields, none of them
 * parsed or checked, and a details list of ZTDetails. There is no logic beyond setters and
 * getters, so building and validating an order is up to the caller.
 */
package com.talvibex.laser.service.ext.chint.model;

import java.util.List;

public class ZTOrder{
	
	private  String  companycode;		
	private String  orderId;			
	/**
	 * Because getNCID and setNCID start with two capitals, standard JavaBeans introspection names
	 * this property NCID, not nCID or ncid. This matters to any tool that maps keys to properties
	 * by name.
	 */
	private String  NCID;			
	private String  customercode;		
	private String  recAddress;		
	/**
	 * discountrate is a String like every other header value, so reading it as a number needs
	 * explicit parsing.
	 */
	private String  discountrate;		
	private String  editreason; 		
	private String   makedate;			
	private String  remark;	 			
	private String	distributorcode;	
	private String	vdef10;			
	private String	vdef11;			
	private String	vdef12;			
	private String	vdef13;			
	private String  vdef14;
	private String  kphj;
	private String  updatetime;
	private String  status;
	
	/**
	 * Null until setDetails is called, so an order without lines can have either a null or an
	 * empty list.
	 */
	private List<ZTDetails> details;
	
	public void setCompanycode(String companycode) {
		this.companycode = companycode;
	}
	public String getCompanycode() {
		return this.companycode;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOrderId() {
		return this.orderId;
	}
	public void setNCID(String NCID) {
		this.NCID = NCID;
	}
	public String getNCID() {
		return this.NCID;
	}
	public void setCustomercode(String customercode) {
		this.customercode = customercode;
	}
	public String getCustomercode() {
		return this.customercode;
	}
	public void setRecAddress(String recAddress) {
		this.recAddress = recAddress;
	}
	public String getRecAddress() {
		return this.recAddress;
	}
	public void setDiscountrate(String discountrate) {
		this.discountrate = discountrate;
	}
	public String getDiscountrate() {
		return this.discountrate;
	}
	public void setEditreason(String editreason) {
		this.editreason = editreason;
	}
	public String getEditreason() {
		return this.editreason;
	}
	public void setMakedate(String makedate) {
		this.makedate = makedate;
	}
	public String getMakedate() {
		return this.makedate;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
	}
	public void setDistributorcode(String distributorcode) {
		this.distributorcode = distributorcode;
	}
	public String getDistributorcode() {
		return this.distributorcode;
	}
	public void setVdef10(String vdef10) {
		this.vdef10 = vdef10;
	}
	public String getVdef10() {
		return this.vdef10;
	}
	public void setVdef11(String vdef11) {
		this.vdef11 = vdef11;
	}
	public String getVdef11() {
		return this.vdef11;
	}
	public void setVdef12(String vdef12) {
		this.vdef12 = vdef12;
	}
	public String getVdef12() {
		return this.vdef12;
	}
	public void setVdef13(String vdef13) {
		this.vdef13 = vdef13;
	}
	public String getVdef13() {
		return this.vdef13;
	}
	public void setVdef14(String vdef14) {
		this.vdef14 = vdef14;
	}
	public String getVdef14() {
		return this.vdef14;
	}
	public void setKphj(String kphj) {
		this.kphj = kphj;
	}
	public String getKphj() {
		return this.kphj;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public String getUpdatetime() {
		return this.updatetime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return this.status;
	}
	/**
	 * setDetails keeps the caller's list and getDetails hands back that same list, so adding or
	 * removing lines through either reference changes this order.
	 */
	public void setDetails(List<ZTDetails> details) {
		this.details = details;
	}
	public List<ZTDetails> getDetails() {
		return this.details;
	}

}
