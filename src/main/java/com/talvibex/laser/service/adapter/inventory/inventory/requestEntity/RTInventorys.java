/*
 * Wraps the stock lines. Each array entry becomes one RTInventory element directly under
 * RTInventorys, in array order.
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
@XmlType(name = "RTInventorys", propOrder = {
		"rTInventory"
		})
@XmlRootElement(name = "RTInventorys")
public class RTInventorys {

		// A null or empty array produces an RTInventorys element with no lines in it.
		@XmlElement(required = true,name = "RTInventory")
	    private RTInventory[] rTInventory;

		public RTInventory[] getrTInventory() {
			return rTInventory;
		}

		public void setrTInventory(RTInventory[] rTInventory) {
			this.rTInventory = rTInventory;
		}
		
		

	
	
}
