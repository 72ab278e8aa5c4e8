/*
 * Each constant wraps one dotted api code string, returned by getApiCode.
 */
package com.talvibex.laser.service.adapter.zs.integration.enums;

/**
 * The platform's own api codes the services call.
 */
public enum ApiCodeEnums {
	getSgSendgoods("sg.sendgoods.querySendgoodsPage"),
	getSendgoodsLog("sg.sendgoodsLog.querySendgoodsLogPage"),
	getUmAddress("um.address.queryAddressPage"),
	sendGoodsCancelSendgoods("sg.sendgoods.updateSendgoodsStateByCode"),
	sendSaveSendgoodsLog("sg.sendgoodsLog.saveSendgoodsLog"),
	sendConfirmOcRefund("oc.refund.queryRefundPage"),
	updateRefundState("oc.refund.updateRefundStateByCode"),
	;

	/**
	 * Set only by the constructor, so each code is fixed per constant even though the field is not
	 * final.
	 */
	private String apiCode;

	public String getApiCode() {
		return apiCode;
	}

	ApiCodeEnums(String apiCode) {
		this.apiCode = apiCode;
	}

}
