/*
 * JAXB binding for one SaleOrder element with three text children, read and written in the order
 * Result, ErpOrder, Note that propOrder fixes. Fields are bound directly, so renaming a field also
 * requires updating propOrder, or the context fails to build.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.sf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "SaleOrder",propOrder = { "result", "erpOrder", "note" })
@XmlRootElement(name = "SaleOrder")
public class SaleOrder {
	
	// Marked required, but plain unmarshalling without a schema does not enforce it, so a missing
	// tag just leaves null.
	@XmlElement(required = true,name = "Result")
	private String result;
	@XmlElement(required = true,name = "ErpOrder")
	private String erpOrder;
	@XmlElement(required = true,name = "Note")
	private String note;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getErpOrder() {
		return erpOrder;
	}
	public void setErpOrder(String erpOrder) {
		this.erpOrder = erpOrder;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}

}
