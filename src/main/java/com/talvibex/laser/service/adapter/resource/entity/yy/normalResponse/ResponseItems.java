/*
 * Maps an XML Items element to an array of ResponseItem objects, one per Item child, reading and
 * writing the field directly because access is set to fields rather than getters.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 商品货品信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Items",propOrder={"item"})
@XmlRootElement(name="Items")
public class ResponseItems {
    // The getter returns this same array reference, so callers that modify it change what gets
    // marshalled.
    @XmlElement(name = "Item", required = true)
    private ResponseItem[] item;

    public ResponseItem[] getItem() {
		return item;
	}

	public void setItem(ResponseItem[] item) {
		this.item = item;
	}

}
