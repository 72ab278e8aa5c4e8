package com.talvibex.laser.service.adapter.zs.integration.enums;

/**
 * The remote method of each push, sent as the request's "method" field.
 */
public enum UrlEnums {

	//发货弹框，发货确认，自动确认
	getSendgoods("extlg.sendgoods.sendSaveSendgoods"),
	//物流流水单取消接口
	getCancelSendgoods("extlg.sendgoods.sendCancelSendgoods"),
	//售后流水单请求中台接口,退单
	getRefund("extlg.refund.sendSaveOcRefund"),
	;

	private String urlMethod;

	public String geturlMethod() {
		return urlMethod;
	}

	UrlEnums(String urlMethod) {
		this.urlMethod = urlMethod;
	}

}
