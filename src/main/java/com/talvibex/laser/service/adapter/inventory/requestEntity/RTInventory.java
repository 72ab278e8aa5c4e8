/*
 * JAXB binding for one inventory line, written as an <RTInventory> element with a SkuNo child and
 * then an AvailableQ child; instances sit in the array held by RTInventorys.
 */
package com.talvibex.laser.service.adapter.inventory.requestEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

// 控制JAXB 绑定类中属性和字段的排序
@XmlType(name = "RTInventory", propOrder = { "skuNo", "availableQ" })
// @XmlRootElement 注解作用的类上面
@XmlRootElement(name = "RTInventory")
@XmlAccessorType(XmlAccessType.FIELD)
public class RTInventory {
	
	// Field access means JAXB reads these fields directly, so propOrder must use the Java field
	// names; renaming a field without updating propOrder fails when the JAXB context is built.
	@XmlElement(name = "SkuNo", required = true)
	private String skuNo;

	// The quantity is kept as text, so nothing here checks that it is numeric.
	@XmlElement(name = "AvailableQ", required = true)
	private String availableQ;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getAvailableQ() {
		return availableQ;
	}

	public void setAvailableQ(String availableQ) {
		this.availableQ = availableQ;
	}

	/**
	 * <pre\>
	 *     &lt;RTInventorys>
     *         &lt;RTInventory>
     *             &lt;SkuNo>AWQ1001395A02102246A&lt;/SkuNo>
     *             &lt;AvailableQ>990233&lt;/AvailableQ>
     *         &lt;/RTInventory>
     *     &lt;/RTInventorys>
	 * </pre>
	 */ 
}
