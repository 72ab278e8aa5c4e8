/*
 * JAXB wrapper for the <RTInventorys> element, holding the per-SKU RTInventory entries of one
 * RTInventoryRequest.
 */
package com.talvibex.laser.service.adapter.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// 控制JAXB 绑定类中属性和字段的排序
@XmlType(name = "RTInventorys", propOrder = { "rTInventory" })
// @XmlRootElement 注解作用的类上面
@XmlRootElement(name = "RTInventorys")
@XmlAccessorType(XmlAccessType.FIELD)
public class RTInventorys {
	
	// Each array slot is written as its own <RTInventory> child directly under <RTInventorys>, so
	// two entries give two sibling elements; a null array leaves the wrapper empty on marshal.
	@XmlElement(name = "RTInventory", required = true)
	private RTInventory[] rTInventory;

	public RTInventory[] getrTInventory() {
		return rTInventory;
	}

	public void setrTInventory(RTInventory[] rTInventory) {
		this.rTInventory = rTInventory;
	}
	
	/**
	 * <pre\>
	 *     &lt;RTInventorys>
     *         &lt;RTInventory>
     *             &lt;SkuNo>AWQ1001395A02102246A&lt;/SkuNo>
     *             &lt;AvailableQ>990233&lt;/AvailableQ>
     *         &lt;/RTInventory>
     *         ......
     *     &lt;/RTInventorys>
	 * </pre>
	 */ 
}
