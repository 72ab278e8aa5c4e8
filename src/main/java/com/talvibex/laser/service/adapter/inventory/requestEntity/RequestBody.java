/*
 * JAXB binding for the <Body> element, the layer between the Request root in RequestEntity and the
 * single RTInventoryRequest it carries. The schema type and the root element are both named Body,
 * so this class can also be marshalled or unmarshalled on its own as a standalone <Body> document.
 */
package com.talvibex.laser.service.adapter.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//控制JAXB 绑定类中属性和字段的排序
@XmlType(name = "Body", propOrder = { "rTInventoryRequest" })
@XmlRootElement(name = "Body")
//@XmlRootElement 注解作用的类上面
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestBody {
	// A Body holds only one RTInventoryRequest; multiple inventory lines go inside that request's
	// RTInventorys wrapper.
	@XmlElement(name = "RTInventoryRequest", required = true)
	private RTInventoryRequest rTInventoryRequest;

	public RTInventoryRequest getrTInventoryRequest() {
		return rTInventoryRequest;
	}

	public void setrTInventoryRequest(RTInventoryRequest rTInventoryRequest) {
		this.rTInventoryRequest = rTInventoryRequest;
	}

	/**
	 * <pre\>
	 *   &lt;Body>
	 *       &lt;RTInventoryRequest>
	 *           &lt;CompanyCode>...&lt;/CompanyCode>
	 *           &lt;InventoryVersion>1544534607723&lt;/InventoryVersion>
	 *           &lt;InventoryTime>20181211233647&lt;/InventoryTime>
	 *           &lt;Status>Delta&lt;/Status>
	 *           &lt;RTInventorys>
	 *               &lt;RTInventory>
	 *                  &lt;SkuNo>AWQ1001395A02102246A&lt;/SkuNo>
	 *                  &lt;AvailableQ>990233&lt;/AvailableQ>
	 *               &lt;/RTInventory>
	 *           &lt;/RTInventorys>
	 *       &lt;/RTInventoryRequest>
	 *   &lt;/Body>
	 * </pre>
	 */ 
}
