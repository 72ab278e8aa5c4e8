package com.talvibex.laser.service.adapter.taobao.enetity.orderjson;

/**
 * One entry of an order item's product_attr; field names follow the JSON keys.
 */
public class Product_attr {
	private String label;
	private String value;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
