/*
 * Serializable persistent form of a work order: the properties of WoWorkOrderDomain plus gmtCreate
 * and gmtModified, which WoWorkOrderMapper inserts, updates selectively and returns from its
 * lookup and list queries. Getters and setters store and return values unchanged, so none of the
 * value rules given for the fields are enforced here.
 */
package com.talvibex.laser.service.workorder.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WoWorkOrder: a row of wo_work_order, an elevator work order (rescue 1, upkeep 2, yearly check 3): opBillno1 the
 * elevator, opBillno2 the elevator fault it comes from, hasClose 1 once its solution is given.
 */
public class WoWorkOrder implements Serializable {

	/**
	 * Fixed at 1L; Java serialization matches fields by name under that identifier, so fields
	 * added later read as defaults from older streams.
	 */
	private static final long serialVersionUID = 1L;

	private Integer workOrderId;
	private String workOrderCode;
	/**
	 * orderType is a boxed Integer, so null or numbers other than the documented ones are stored
	 * without complaint.
	 */
	private Integer orderType;
	/**
	 * hasClose is an Integer, not a boolean, so besides 1 it may be null or any other number;
	 * unboxing it while null throws NullPointerException.
	 */
	private Integer hasClose;
	private String badCode;
	private String badDesc;
	/**
	 * badHappenDate is a String, unlike gmtCreate and gmtModified, so its format is not parsed or
	 * checked.
	 */
	private String badHappenDate;
	private String areaAddress;
	private String opBillno1;
	private String opBillno2;
	private String orderScode;
	private String orderSname;
	private String companyScode;
	private String companySname;
	private String closeUserCode;
	private String closeUserName;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified exist only on this class, so an instance filled only from a
	 * WoWorkOrderDomain's properties leaves them null; their getters and setters also pass Date
	 * objects through without copying.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * updateWorkOrderState in WoWorkOrderService takes a new dataState and an oldDataState beside
	 * the workOrderId; here the field is a plain nullable Integer.
	 */
	private Integer dataState;

	public Integer getWorkOrderId() {
		return workOrderId;
	}

	public void setWorkOrderId(Integer workOrderId) {
		this.workOrderId = workOrderId;
	}

	public String getWorkOrderCode() {
		return workOrderCode;
	}

	public void setWorkOrderCode(String workOrderCode) {
		this.workOrderCode = workOrderCode;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Integer getHasClose() {
		return hasClose;
	}

	public void setHasClose(Integer hasClose) {
		this.hasClose = hasClose;
	}

	public String getBadCode() {
		return badCode;
	}

	public void setBadCode(String badCode) {
		this.badCode = badCode;
	}

	public String getBadDesc() {
		return badDesc;
	}

	public void setBadDesc(String badDesc) {
		this.badDesc = badDesc;
	}

	public String getBadHappenDate() {
		return badHappenDate;
	}

	public void setBadHappenDate(String badHappenDate) {
		this.badHappenDate = badHappenDate;
	}

	public String getAreaAddress() {
		return areaAddress;
	}

	public void setAreaAddress(String areaAddress) {
		this.areaAddress = areaAddress;
	}

	public String getOpBillno1() {
		return opBillno1;
	}

	public void setOpBillno1(String opBillno1) {
		this.opBillno1 = opBillno1;
	}

	public String getOpBillno2() {
		return opBillno2;
	}

	public void setOpBillno2(String opBillno2) {
		this.opBillno2 = opBillno2;
	}

	public String getOrderScode() {
		return orderScode;
	}

	public void setOrderScode(String orderScode) {
		this.orderScode = orderScode;
	}

	public String getOrderSname() {
		return orderSname;
	}

	public void setOrderSname(String orderSname) {
		this.orderSname = orderSname;
	}

	public String getCompanyScode() {
		return companyScode;
	}

	public void setCompanyScode(String companyScode) {
		this.companyScode = companyScode;
	}

	public String getCompanySname() {
		return companySname;
	}

	public void setCompanySname(String companySname) {
		this.companySname = companySname;
	}

	public String getCloseUserCode() {
		return closeUserCode;
	}

	public void setCloseUserCode(String closeUserCode) {
		this.closeUserCode = closeUserCode;
	}

	public String getCloseUserName() {
		return closeUserName;
	}

	public void setCloseUserName(String closeUserName) {
		this.closeUserName = closeUserName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
