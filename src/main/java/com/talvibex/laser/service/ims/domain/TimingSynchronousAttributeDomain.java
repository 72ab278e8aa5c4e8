package com.talvibex.laser.service.ims.domain;

/**
 * 描述 商品条码的属性 (value2_code: the size code appended to the alias number)
 */
public class TimingSynchronousAttributeDomain {

	private String value2_code;

	public String getValue2_code() {
		return value2_code;
	}

	public void setValue2_code(String value2_code) {
		this.value2_code = value2_code;
	}

}
