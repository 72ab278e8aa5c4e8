/*
 * Root JAXB binding for the whole <Request> document: the service and lang elements come first,
 * then the Body, which nests RTInventoryRequest, RTInventorys and RTInventory in turn. Callers
 * only need to set the body, because the two header fields are preset.
 */
package com.talvibex.laser.service.adapter.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// 控制JAXB 绑定类中属性和字段的排序
@XmlType(name = "Request", propOrder = { "service", "lang", "body" })
// @XmlRootElement 注解作用的类上面
@XmlRootElement(name = "Request")
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestEntity {
	
	// These fields are set at construction, so a new instance marshals these values. On unmarshal,
	// JAXB replaces them only when the input contains the element. They have no accessors, so only
	// JAXB reads or writes them.
	@XmlElement(name = "service")
	private String service = "RT_INVENTORY_PUSH_SERVICE";

	@XmlElement(name = "lang")
	private String lang = "zh-CN";

	@XmlElement(name = "Body", required = true)
	private RequestBody body;

	public RequestBody getBody() {
		return body;
	}

	public void setBody(RequestBody body) {
		this.body = body;
	}

	/**
	 * <pre\>
	 *   &lt;Request>
	 *     &lt;Body>
	 *       &lt;RTInventoryRequest>
	 *         &lt;CompanyCode>...&lt;/CompanyCode>
	 *         &lt;InventoryVersion>1544534607723&lt;/InventoryVersion>
	 *         &lt;InventoryTime>20181211233647&lt;/InventoryTime>
	 *         &lt;Status>Delta&lt;/Status>
	 *         &lt;RTInventorys>
	 *           &lt;RTInventory>
	 *             &lt;SkuNo>AWQ1001395A02102246A&lt;/SkuNo>
	 *             &lt;AvailableQ>990233&lt;/AvailableQ>
	 *           &lt;/RTInventory>
	 *         &lt;/RTInventorys>
	 *       &lt;/RTInventoryRequest>
	 *     &lt;/Body>
	 *   &lt;/Request>
	 * </pre>
	 */
}
