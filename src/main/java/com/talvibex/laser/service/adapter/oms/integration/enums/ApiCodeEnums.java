/*
 * Binds each constant to the dotted API code string given at construction, which getApiCode
 * returns.
 */
package com.talvibex.laser.service.adapter.oms.integration.enums;

public enum ApiCodeEnums {

	getSgSendgoods("sg.sendgoods.querySendgoodsPage"),//获取物流信息
	getInvlist("inv.invlist.queryInvlistPage"),
	getSendgoodsLog("sg.sendgoodsLog.querySendgoodsLogPage"),
	sendGoodsCancelSendgoods("sg.sendgoodsEngine.sendSendgoodsBack"),
	sendSaveSendgoodsLog("sg.sendgoodsEngine.sendSendgoodsGoods"),
	sendConfirmOcRefund("oc.refund.queryRefundPage"), //获取批量退单
	updateRefundState("oc.refundEngine.sendRefundNext"), //提交退单
	getUmAddress("um.address.queryAddressPage");

	private String apiCode;

	/**
	 * The setter is public and each enum constant is a single shared instance, so a call here
	 * changes the code everywhere that constant is used.
	 */
	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return this.apiCode;
	}

	private ApiCodeEnums(String apiCode) {
		setApiCode(apiCode);
	}

}
