/*
 * Carries one order header and its lines between callers as a mutable bean. Each private field has
 * a getter that returns it and a setter that replaces it, with no checks, defaults or derived
 * values, so a field reads null until set. The lines are ErpOrderRowDomain objects held in
 * rowDomainList.
 */
package com.talvibex.laser.service.yankon.erp.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An ERP sales order as the ERP sends it (544_yankon's YankonErpServiceImpl.appContract, in no part): the properties it
 * reads and sets; its lines are rowDomainList.
 */
public class ErpOrderBranchDomain extends BaseDomain {

	/**
	 * Java serialization compares this value when it reads a stream, so changing it makes objects
	 * written under 1 fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String custCode;
	private String orgCode;
	private String channelCode;
	private String orderOcode;
	private String orderType;
	private String payType;
	private Date orderDate;
	/**
	 * dateTime is a String kept apart from the Date orderDate, and neither setter touches the
	 * other field, so a caller that fills one still reads null from the other.
	 */
	private String dateTime;
	private BigDecimal priceSamount;
	private List<ErpOrderRowDomain> rowDomainList;

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public BigDecimal getPriceSamount() {
		return priceSamount;
	}

	public void setPriceSamount(BigDecimal priceSamount) {
		this.priceSamount = priceSamount;
	}

	public List<ErpOrderRowDomain> getRowDomainList() {
		return rowDomainList;
	}

	/**
	 * Keeps the caller's list object itself, not a copy, so rows the caller adds to that list
	 * later show up through getRowDomainList.
	 */
	public void setRowDomainList(List<ErpOrderRowDomain> rowDomainList) {
		this.rowDomainList = rowDomainList;
	}
}
