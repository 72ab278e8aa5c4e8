/*
 * Body layer of the request envelope. It holds one RTInventoryRequest and is written as the Body
 * element, the last child of Request.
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
@XmlType(name = "Body", propOrder = {
	"rTInventoryRequest"
})
@XmlRootElement(name = "Body")
public class RequestBody {
	// The element name comes from this annotation, so the getter and setter names below have no
	// effect on the XML output.
	@XmlElement(required = true,name = "RTInventoryRequest")
    private RTInventoryRequest rTInventoryRequest;

	public RTInventoryRequest getrTInventoryRequest() {
		return rTInventoryRequest;
	}

	public void setrTInventoryRequest(RTInventoryRequest rTInventoryRequest) {
		this.rTInventoryRequest = rTInventoryRequest;
	}

	
	
}
