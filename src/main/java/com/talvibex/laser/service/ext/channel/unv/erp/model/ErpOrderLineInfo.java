/*
 * Holds one ERP sales-order interface line as plain mutable properties, with no logic of its own.
 * ErpOrderServiceImpl fills one instance per sent-goods line: in toChangeErpOrderHeaderInfo for
 * new orders and in returnErpOrder for returns. It then hands each instance to a mapper insert. On
 * the order path the list also travels inside the header through a JSON round trip before it is
 * inserted, so property names must stay in step with the getters and setters.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * ErpOrderLineInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpOrderLineInfo {

	/**
	 * Filled from the goods line's memberContactQq on the order path; the return path leaves it
	 * null.
	 */
	private String attribute15;
	/**
	 * Receiver address, copied from the sub-order onto every line.
	 */
	private String attribute17;
	/**
	 * Receiver name and phone joined by one comma, so name "N" and phone "555" give "N,555"; a
	 * null part appears as the text "null".
	 */
	private String attribute18;
	/**
	 * On the order path this repeats origSysLineRef, that is "UPP_A" followed by the goods code.
	 */
	private String attribute3;
	/**
	 * Carries the same value on every line of one order: the sub-order's memberMcode.
	 */
	private String attribute4;
	/**
	 * The order path sets this to the text "1", while the header carries the same status as an
	 * Integer.
	 */
	private String interfaceStatus;
	private String inventoryItem;
	/**
	 * Text form of the Integer product id found for the BOM code in inventoryItem; it stays null
	 * when the lookup finds nothing.
	 */
	private String inventoryItemId;
	/**
	 * Non-null only for lines that asked to keep their PO number; addErpOrder reads it back after
	 * inserting the line.
	 */
	private String oldPoNumber;
	private String operationCode;
	private Integer orderSourceId;
	/**
	 * Whole units only: the source amount is parsed as a double and truncated.
	 */
	private Integer orderedQuantity;
	/**
	 * Shared by the header and every line of one document: "UPP_A" plus the sub-order code for
	 * orders, "UPP_R" plus it for returns.
	 */
	private String origSysDocumentRef;
	private String origSysLineRef;
	private String origSysShipmentRef;
	private String packingInstructions;
	private Date requestDate;
	private String returnReasonCode;
	/**
	 * Two days before requestDate on the order path; returns leave it unset.
	 */
	private Date scheduleShipDate;
	/**
	 * Null for orders whose contract number has T or S as its twelfth character.
	 */
	private Integer shipFromOrgId;
	/**
	 * Result of the SHIP_METHOD config lookup for the header's shipping method; null when that
	 * lookup fails.
	 */
	private String shipSetName;
	private BigDecimal unitSellingPrice;

	public String getAttribute15() {
		return attribute15;
	}

	public void setAttribute15(String attribute15) {
		this.attribute15 = attribute15;
	}

	public String getAttribute17() {
		return attribute17;
	}

	public void setAttribute17(String attribute17) {
		this.attribute17 = attribute17;
	}

	public String getAttribute18() {
		return attribute18;
	}

	public void setAttribute18(String attribute18) {
		this.attribute18 = attribute18;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public String getAttribute4() {
		return attribute4;
	}

	public void setAttribute4(String attribute4) {
		this.attribute4 = attribute4;
	}

	public String getInterfaceStatus() {
		return interfaceStatus;
	}

	public void setInterfaceStatus(String interfaceStatus) {
		this.interfaceStatus = interfaceStatus;
	}

	public String getInventoryItem() {
		return inventoryItem;
	}

	public void setInventoryItem(String inventoryItem) {
		this.inventoryItem = inventoryItem;
	}

	public String getInventoryItemId() {
		return inventoryItemId;
	}

	public void setInventoryItemId(String inventoryItemId) {
		this.inventoryItemId = inventoryItemId;
	}

	public String getOldPoNumber() {
		return oldPoNumber;
	}

	public void setOldPoNumber(String oldPoNumber) {
		this.oldPoNumber = oldPoNumber;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public Integer getOrderSourceId() {
		return orderSourceId;
	}

	public void setOrderSourceId(Integer orderSourceId) {
		this.orderSourceId = orderSourceId;
	}

	public Integer getOrderedQuantity() {
		return orderedQuantity;
	}

	public void setOrderedQuantity(Integer orderedQuantity) {
		this.orderedQuantity = orderedQuantity;
	}

	public String getOrigSysDocumentRef() {
		return origSysDocumentRef;
	}

	public void setOrigSysDocumentRef(String origSysDocumentRef) {
		this.origSysDocumentRef = origSysDocumentRef;
	}

	public String getOrigSysLineRef() {
		return origSysLineRef;
	}

	public void setOrigSysLineRef(String origSysLineRef) {
		this.origSysLineRef = origSysLineRef;
	}

	public String getOrigSysShipmentRef() {
		return origSysShipmentRef;
	}

	public void setOrigSysShipmentRef(String origSysShipmentRef) {
		this.origSysShipmentRef = origSysShipmentRef;
	}

	public String getPackingInstructions() {
		return packingInstructions;
	}

	public void setPackingInstructions(String packingInstructions) {
		this.packingInstructions = packingInstructions;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public String getReturnReasonCode() {
		return returnReasonCode;
	}

	public void setReturnReasonCode(String returnReasonCode) {
		this.returnReasonCode = returnReasonCode;
	}

	public Date getScheduleShipDate() {
		return scheduleShipDate;
	}

	public void setScheduleShipDate(Date scheduleShipDate) {
		this.scheduleShipDate = scheduleShipDate;
	}

	public Integer getShipFromOrgId() {
		return shipFromOrgId;
	}

	public void setShipFromOrgId(Integer shipFromOrgId) {
		this.shipFromOrgId = shipFromOrgId;
	}

	public String getShipSetName() {
		return shipSetName;
	}

	public void setShipSetName(String shipSetName) {
		this.shipSetName = shipSetName;
	}

	public BigDecimal getUnitSellingPrice() {
		return unitSellingPrice;
	}

	public void setUnitSellingPrice(BigDecimal unitSellingPrice) {
		this.unitSellingPrice = unitSellingPrice;
	}
}
