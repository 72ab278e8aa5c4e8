package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单明细的商品 (name: the skc, value: the goods name)
 */
public class TimingSynchronousProductDomain {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
