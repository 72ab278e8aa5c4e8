package com.talvibex.laser.service.erp.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * The bridge's answer envelope (BusBaseService's error and success answers): an error code and
 * message, or a data payload.
 */
public class RetuenBean extends JsonReBean {

	public RetuenBean(Object dataObj) {
		super(dataObj);
	}

	public RetuenBean(String errorCode, String msg) {
		super(errorCode, msg);
	}

	/** 221_data's ExRsGoodsServiceImpl reads the flag so */
	public boolean getSuccess() {
		return isSuccess();
	}

}
