/*
 * JAXB root for an ItemResponse element whose only child, Items, holds the per-item result rows.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * ItemResponse of the WMS item-service answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ItemResponse")
public class ItemResponse {

	/**
	 * Null when the reply has no Items element.
	 */
	@XmlElement(name = "Items")
	private Items items;

	public Items getItems() {
		return items;
	}

	public void setItems(Items items) {
		this.items = items;
	}
}
