/*
 * JAXB wrapper around the repeated Item elements of an item reply.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Items of the WMS item-service answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Items")
public class Items {

	/**
	 * Each Item child becomes one array slot, in document order.
	 */
	@XmlElement(name = "Item")
	private Item[] item;

	public Item[] getItem() {
		return item;
	}

	public void setItem(Item[] item) {
		this.item = item;
	}
}
