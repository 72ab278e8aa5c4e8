/*
 * Gives each constant a dotted method name, stored by the constructor through setErrCode and read
 * back with geturlMethod.
 */
package com.talvibex.laser.bus.ext.data.wangdian.integration.enums;

public enum UrlEnums {

    getSendgoods("extlg.sendgoods.sendSaveSendgoods"),
    getCancelSendgoods("extlg.sendgoods.sendCancelSendgoods"),

    getRefund("extlg.refund.sendSaveOcRefund");

    private String urlMethod;

    /**
     * @return the urlMethod
     */
    public String geturlMethod() {
        return urlMethod;
    }

    /**
     * @param urlMethod
     */
    public void setErrCode(String urlMethod) {
        // Despite its name this sets urlMethod, and a later call changes the value shared by every
        // user of that constant.
        this.urlMethod = urlMethod;
    }

    UrlEnums(String urlMethod) {
        this.setErrCode(urlMethod);

    }
}
