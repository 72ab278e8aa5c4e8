/*
 * JAXB binding for a SaleOrders root. Its repeated SaleOrder children, listed without a wrapper
 * element, unmarshal in document order into one array.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.sf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "SaleOrders",propOrder = "saleOrder")
@XmlRootElement(name = "SaleOrders")
public class SaleOrders {
	
	/**
	 * With no SaleOrder children the field stays null rather than becoming an empty array, so
	 * callers need a null check before iterating.
	 */
	@XmlElement(required = true,name = "SaleOrder")
	private SaleOrder[] saleOrder;

	public SaleOrder[] getSaleOrder() {
		return saleOrder;
	}

	public void setSaleOrder(SaleOrder[] saleOrder) {
		this.saleOrder = saleOrder;
	}

	
}
