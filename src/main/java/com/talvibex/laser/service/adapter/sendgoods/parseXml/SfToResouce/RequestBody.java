/*
 * JAXB binding for a Body root element that carries one required ItemResponse child. With field
 * access, unmarshalling writes straight into the annotated field, and the getter and setter only
 * serve callers. If the element is absent, the field is left null.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.SfToResouce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Body",propOrder = "itemResponse")
@XmlRootElement(name = "Body")
public class RequestBody {
	
	@XmlElement(required = true,name = "ItemResponse")
	private ItemResponse itemResponse;

	public ItemResponse getItemResponse() {
		return itemResponse;
	}

	public void setItemResponse(ItemResponse itemResponse) {
		this.itemResponse = itemResponse;
	}

	
}
