/*
 * Binds each constant to a dotted method string set in its constructor and returned by
 * geturlMethod.
 */
package com.talvibex.laser.service.adapter.oms.integration.enums;

public enum UrlEnums {

	getSendgoods("extlg.sendgoods.sendSaveSendgoods"),
	getCancelSendgoods("extlg.sendgoods.sendCancelSendgoods"),
	getRefund("extlg.refund.sendSaveOcRefund");

	private String urlMethod;

	public String geturlMethod() {
		return this.urlMethod;
	}

	/**
	 * This writes the field that geturlMethod returns; being public, it changes the value for
	 * every user of the constant.
	 */
	public void setErrCode(String urlMethod) {
		this.urlMethod = urlMethod;
	}

	private UrlEnums(String urlMethod) {
		setErrCode(urlMethod);
	}

}
