/*
 * Root of the inventory push XML: a Request element that carries the service code, the language
 * and a Body, nesting RequestBody, RTInventoryRequest, RTInventorys and RTInventory.
 */
package com.talvibex.laser.service.adapter.inventory.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 库存推送
 *
 */
@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "Request", propOrder = {
	"service",
	"lang",
	"body"
})
@XmlRootElement(name = "Request")
public class RequestEntity {
	// service and lang have no accessors, so a request built in code always carries these initial
	// values. JAXB still writes them because it reads fields directly.
	@XmlElement(name = "service")
    private String service ="RT_INVENTORY_PUSH_SERVICE";
	@XmlElement(name = "lang")
    private String lang ="zh-CN";
	@XmlElement(required = true,name = "Body")
    private RequestBody body;
	
	public RequestBody getBody() {
		return body;
	}
	public void setBody(RequestBody body) {
		this.body = body;
	}
	
}
