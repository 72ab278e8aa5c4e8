/*
 * One stock line of the push: a SKU and its available quantity, which JAXB reads from the fields
 * and writes as SkuNo then AvailableQty inside an RTInventory element.
 */
package com.talvibex.laser.service.adapter.inventory.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 库存推送
 *
 */
@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "RTInventory", propOrder = {
	"skuNo",
	"availableQty"
})
@XmlRootElement(name = "RTInventory")
public class RTInventory {
	@XmlElement(required = true,name = "SkuNo")
    private String skuNo;
	// The quantity is kept as text, so its number format is set by the caller and nothing here
	// checks that it is numeric.
	@XmlElement(required = true,name = "AvailableQty")
    private String availableQty;
	
	
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getAvailableQty() {
		return availableQty;
	}
	public void setAvailableQty(String availableQty) {
		this.availableQty = availableQty;
	}
	
	
	
	
	
}
