/*
 * JAXB binding for the <RTInventoryRequest> element: four text header fields, then the
 * RTInventorys wrapper that holds the repeated RTInventory entries. It sits inside RequestBody,
 * which RequestEntity places under the Request root, and propOrder fixes the order of its child
 * elements.
 */
package com.talvibex.laser.service.adapter.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// 控制JAXB 绑定类中属性和字段的排序
@XmlType(name = "RTInventoryRequest", propOrder = { "companyCode", "inventoryVersion", "inventoryTime", "status",
		"rTInventorys" })
// @XmlRootElement 注解作用的类上面
@XmlRootElement(name = "RTInventoryRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class RTInventoryRequest {
	
	// All header values are plain strings; InventoryTime, for example, is carried as text, and
	// this class does no date parsing or format check.
	@XmlElement(name = "CompanyCode", required = true)
	private String companyCode;

	@XmlElement(name = "InventoryVersion", required = true)
	private String inventoryVersion;

	@XmlElement(name = "InventoryTime", required = true)
	private String inventoryTime;

	@XmlElement(name = "Status", required = true)
	private String status;

	// propOrder refers to the field name rTInventorys, so the two must stay in step; under field
	// access JAXB does not use the getter and setter names.
	@XmlElement(name = "RTInventorys", required = true)
	private RTInventorys rTInventorys;

	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getInventoryVersion() {
		return inventoryVersion;
	}

	public void setInventoryVersion(String inventoryVersion) {
		this.inventoryVersion = inventoryVersion;
	}

	public String getInventoryTime() {
		return inventoryTime;
	}

	public void setInventoryTime(String inventoryTime) {
		this.inventoryTime = inventoryTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public RTInventorys getrTInventorys() {
		return rTInventorys;
	}

	public void setrTInventorys(RTInventorys rTInventorys) {
		this.rTInventorys = rTInventorys;
	}

	/**
	 * <pre\>
	 *   &lt;RTInventoryRequest>
	 *     &lt;CompanyCode>...&lt;/CompanyCode>
	 *     &lt;InventoryVersion>1544534607723&lt;/InventoryVersion>
	 *     &lt;InventoryTime>20181211233647&lt;/InventoryTime>
	 *     &lt;Status>Delta&lt;/Status>
 	 *     &lt;RTInventorys>
     *         &lt;RTInventory>
     *             &lt;SkuNo>AWQ1001395A02102246A&lt;/SkuNo>
     *             &lt;AvailableQ>990233&lt;/AvailableQ>
     *         &lt;/RTInventory>
     *         ......
     *     &lt;/RTInventorys>
	 *   &lt;/RTInventoryRequest>
	 * </pre>
	 */
}
