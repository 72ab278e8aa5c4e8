/*
 * Holds an alias number and a nested attribute object. The attribute stays null until it is set,
 * so check it before reading its value.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 商品条码 (no: the sku number)
 */
public class TimingSynchronousProductAliasDomain {

	/**
	 * Text, compared as given, with no trimming.
	 */
	private String no;
	private TimingSynchronousAttributeDomain attribute;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public TimingSynchronousAttributeDomain getAttribute() {
		return attribute;
	}

	public void setAttribute(TimingSynchronousAttributeDomain attribute) {
		this.attribute = attribute;
	}

}
