/*
 * JAXB mapping of the item-service reply's Body element, holding its single ItemResponse child;
 * FIELD access makes JAXB read and write the private field directly rather than through the
 * accessors.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Body", propOrder = {
		"itemResponse"
})
@XmlRootElement(name = "Body")
public class ReponseBody {
	// required = true is schema metadata only, so unmarshalling still succeeds and leaves the
	// field null when ItemResponse is absent.
	@XmlElement(required = true, name = "ItemResponse")
	private ItemResponse itemResponse;

	public ItemResponse getItemResponse() {
		return itemResponse;
	}

	public void setItemResponse(ItemResponse itemResponse) {
		this.itemResponse = itemResponse;
	}
}
