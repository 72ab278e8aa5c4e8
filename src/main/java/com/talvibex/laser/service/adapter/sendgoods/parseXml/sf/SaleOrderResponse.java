/*
 * JAXB root for a SaleOrderResponse element whose SaleOrders child holds the per-order results.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.sf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * SaleOrderResponse of the WMS sale-order answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SaleOrderResponse")
public class SaleOrderResponse {

	/**
	 * Null when the element has no SaleOrders child.
	 */
	@XmlElement(name = "SaleOrders")
	private SaleOrders saleOrders;

	public SaleOrders getSaleOrders() {
		return saleOrders;
	}

	public void setSaleOrders(SaleOrders saleOrders) {
		this.saleOrders = saleOrders;
	}
}
