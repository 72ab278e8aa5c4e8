/*
 * JAXB-bound result row of an item reply, read from an Item element with Result, Note and SkuNo
 * children, all three kept as plain strings.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One item result of the WMS item-service answer (Result 1 success).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Item")
public class Item {

	@XmlElement(name = "Result")
	private String result;
	/**
	 * Free-text note from the reply; JAXB leaves it null when the element is absent.
	 */
	@XmlElement(name = "Note")
	private String note;
	/**
	 * Names the SKU this result row refers to.
	 */
	@XmlElement(name = "SkuNo")
	private String skuNo;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
