/*
 * JAXB binding for a Body root element that wraps one required SaleOrderResponse. It shares its
 * root name with the ItemResponse Body class in the sibling package. Which of the two an
 * unmarshaller yields depends on the class its JAXBContext was built for.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml.sf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Body",propOrder = "saleOrderResponse")
@XmlRootElement(name = "Body")
public class RequestBody {
	
	@XmlElement(required = true,name = "SaleOrderResponse")
	private SaleOrderResponse saleOrderResponse;

	public SaleOrderResponse getSaleOrderResponse() {
		return saleOrderResponse;
	}

	public void setSaleOrderResponse(SaleOrderResponse saleOrderResponse) {
		this.saleOrderResponse = saleOrderResponse;
	}

	
}
