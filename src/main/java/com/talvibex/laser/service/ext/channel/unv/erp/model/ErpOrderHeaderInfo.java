/*
 * Holds one order header and its lines: seventeen String properties, eight Integer properties, a
 * Double paymentAmount and a list of ErpOrderLineInfo items. Each accessor reads or writes its
 * field directly, so every property starts null and nothing is validated, derived or kept in step
 * with the lines. Callers can fill the header and attach the line list in any order.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

import java.util.List;

/**
 * ErpOrderHeaderInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpOrderHeaderInfo {

	/**
	 * Only attribute5, attribute6, attribute11, attribute13, attribute15, attribute16 and
	 * attribute17 exist here, all as generic Strings that this class does not interpret.
	 */
	private String attribute11;
	private String attribute13;
	private String attribute15;
	private String attribute16;
	private String attribute17;
	private String attribute5;
	private String attribute6;
	/**
	 * bookedFlag and cancelledFlag are Strings, not booleans, so whatever value the caller sets is
	 * kept as given and both may be set at once; nothing here checks them against each other.
	 */
	private String bookedFlag;
	private String cancelledFlag;
	/**
	 * customerPoNumber is a String, as is the same-named property on BpmCheckInfo, so values can
	 * pass between the two by name.
	 */
	private String customerPoNumber;
	/**
	 * The setter keeps the caller's list and the getter returns that same object, so changes
	 * through either reference show up in this header; it is null until set.
	 */
	private List<ErpOrderLineInfo> erpOrderLineInfoList;
	private String fobPointCode;
	/**
	 * interfaceStatus and the other Integer properties are nullable; unboxing a null one into an
	 * int, for example in a switch or a comparison with an int, throws NullPointerException.
	 */
	private Integer interfaceStatus;
	private String operationCode;
	private String orderCategory;
	private Integer orderSourceId;
	private Integer orderTypeId;
	/**
	 * orgId is an Integer here but a String on ErpCustomerInfo; shipFromOrgId is an Integer both
	 * here and on ErpBorrowOrderHeaderInfo.
	 */
	private Integer orgId;
	private String origSysDocumentRef;
	/**
	 * paymentAmount is a Double, so decimal values are stored as the nearest binary fraction: 0.1
	 * + 0.2 evaluates to 0.30000000000000004, and sums of amounts can drift unless they are
	 * converted to BigDecimal first.
	 */
	private Double paymentAmount;
	private Integer paymentTermId;
	private String returnReasonCode;
	private Integer salesrepId;
	private Integer shipFromOrgId;
	private String shippingMethodCode;
	private Integer soldTorgId;
	private String transactionalCurrCode;

	public String getAttribute11() {
		return attribute11;
	}

	public void setAttribute11(String attribute11) {
		this.attribute11 = attribute11;
	}

	public String getAttribute13() {
		return attribute13;
	}

	public void setAttribute13(String attribute13) {
		this.attribute13 = attribute13;
	}

	public String getAttribute15() {
		return attribute15;
	}

	public void setAttribute15(String attribute15) {
		this.attribute15 = attribute15;
	}

	public String getAttribute16() {
		return attribute16;
	}

	public void setAttribute16(String attribute16) {
		this.attribute16 = attribute16;
	}

	public String getAttribute17() {
		return attribute17;
	}

	public void setAttribute17(String attribute17) {
		this.attribute17 = attribute17;
	}

	public String getAttribute5() {
		return attribute5;
	}

	public void setAttribute5(String attribute5) {
		this.attribute5 = attribute5;
	}

	public String getAttribute6() {
		return attribute6;
	}

	public void setAttribute6(String attribute6) {
		this.attribute6 = attribute6;
	}

	public String getBookedFlag() {
		return bookedFlag;
	}

	public void setBookedFlag(String bookedFlag) {
		this.bookedFlag = bookedFlag;
	}

	public String getCancelledFlag() {
		return cancelledFlag;
	}

	public void setCancelledFlag(String cancelledFlag) {
		this.cancelledFlag = cancelledFlag;
	}

	public String getCustomerPoNumber() {
		return customerPoNumber;
	}

	public void setCustomerPoNumber(String customerPoNumber) {
		this.customerPoNumber = customerPoNumber;
	}

	public List<ErpOrderLineInfo> getErpOrderLineInfoList() {
		return erpOrderLineInfoList;
	}

	public void setErpOrderLineInfoList(List<ErpOrderLineInfo> erpOrderLineInfoList) {
		this.erpOrderLineInfoList = erpOrderLineInfoList;
	}

	public String getFobPointCode() {
		return fobPointCode;
	}

	public void setFobPointCode(String fobPointCode) {
		this.fobPointCode = fobPointCode;
	}

	public Integer getInterfaceStatus() {
		return interfaceStatus;
	}

	public void setInterfaceStatus(Integer interfaceStatus) {
		this.interfaceStatus = interfaceStatus;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getOrderCategory() {
		return orderCategory;
	}

	public void setOrderCategory(String orderCategory) {
		this.orderCategory = orderCategory;
	}

	public Integer getOrderSourceId() {
		return orderSourceId;
	}

	public void setOrderSourceId(Integer orderSourceId) {
		this.orderSourceId = orderSourceId;
	}

	public Integer getOrderTypeId() {
		return orderTypeId;
	}

	public void setOrderTypeId(Integer orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrigSysDocumentRef() {
		return origSysDocumentRef;
	}

	public void setOrigSysDocumentRef(String origSysDocumentRef) {
		this.origSysDocumentRef = origSysDocumentRef;
	}

	public Double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(Double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public Integer getPaymentTermId() {
		return paymentTermId;
	}

	public void setPaymentTermId(Integer paymentTermId) {
		this.paymentTermId = paymentTermId;
	}

	public String getReturnReasonCode() {
		return returnReasonCode;
	}

	public void setReturnReasonCode(String returnReasonCode) {
		this.returnReasonCode = returnReasonCode;
	}

	public Integer getSalesrepId() {
		return salesrepId;
	}

	public void setSalesrepId(Integer salesrepId) {
		this.salesrepId = salesrepId;
	}

	public Integer getShipFromOrgId() {
		return shipFromOrgId;
	}

	public void setShipFromOrgId(Integer shipFromOrgId) {
		this.shipFromOrgId = shipFromOrgId;
	}

	public String getShippingMethodCode() {
		return shippingMethodCode;
	}

	public void setShippingMethodCode(String shippingMethodCode) {
		this.shippingMethodCode = shippingMethodCode;
	}

	public Integer getSoldTorgId() {
		return soldTorgId;
	}

	public void setSoldTorgId(Integer soldTorgId) {
		this.soldTorgId = soldTorgId;
	}

	public String getTransactionalCurrCode() {
		return transactionalCurrCode;
	}

	public void setTransactionalCurrCode(String transactionalCurrCode) {
		this.transactionalCurrCode = transactionalCurrCode;
	}
}
