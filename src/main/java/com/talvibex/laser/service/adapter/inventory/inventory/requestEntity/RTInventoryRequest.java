/*
 * Header of an inventory push together with its stock list. JAXB writes the fields in propOrder
 * order: CompanyCode, InventoryVersion, InventoryTime, Status, then the RTInventorys wrapper.
 * RequestBody holds this object inside the Body element.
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
@XmlType(name = "RTInventoryRequest", propOrder = {
	"companyCode",
	"inventoryVersion",
	"inventoryTime",	
	"status",
	"rTInventorys"
})
@XmlRootElement(name = "RTInventoryRequest")
public class RTInventoryRequest {
	@XmlElement(required = true,name = "CompanyCode")
    private String companyCode;
	@XmlElement(required = true,name = "InventoryVersion")
    private String inventoryVersion;
	// The time is a plain string, so its format is whatever the caller sets; it is not parsed
	// here.
	@XmlElement(required = true,name = "InventoryTime")
    private String inventoryTime;
	@XmlElement(required = true,name = "Status")
    private String status;
	// The propOrder entries must match the Java field names, so renaming rTInventorys means
	// changing propOrder too, or creating the JAXB context fails.
	@XmlElement(required = true,name = "RTInventorys")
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

	// With field access the XML names come from the annotations, so this oddly cased getter name
	// has no effect on marshalling.
	public RTInventorys getrTInventorys() {
		return rTInventorys;
	}

	public void setrTInventorys(RTInventorys rTInventorys) {
		this.rTInventorys = rTInventorys;
	}

	
	
}
