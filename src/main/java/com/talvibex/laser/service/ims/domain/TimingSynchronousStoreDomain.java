package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单的门店 (store of a POS store order)
 */
public class TimingSynchronousStoreDomain {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
