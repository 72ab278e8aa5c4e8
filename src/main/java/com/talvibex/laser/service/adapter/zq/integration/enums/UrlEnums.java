/*
 * Maps each constant to the dotted method string for the send, cancel and refund endpoints, read
 * through geturlMethod. setErrCode writes the urlMethod field, and the constructor relies on it.
 */
package com.talvibex.laser.service.adapter.zq.integration.enums;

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

    public void setErrCode(String urlMethod) {
        this.urlMethod = urlMethod;
    }
    UrlEnums(String urlMethod) {
        setErrCode(urlMethod);
    }


}
