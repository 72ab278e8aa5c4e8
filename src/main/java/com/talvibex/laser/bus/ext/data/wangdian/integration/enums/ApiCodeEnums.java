/*
 * Gives each constant a dotted API code string, set once by the constructor and read with
 * getApiCode.
 */
package com.talvibex.laser.bus.ext.data.wangdian.integration.enums;

public enum ApiCodeEnums {

    queryContractPageReDomain("oc.contract.queryContractPageReDomain"),

    sendSaveSendgoodsLog("oc.contractEngine.sendContractNext"),

    sendsaveSgSendgoods("sg.sendgoodsEngine.sendsaveSgSendgoods"),

    checkGoodsNogoodsLog("rs.resourceGoods.checkGoodsNo"),

    queryWlExpress("wl.express.queryExpressPage"),

    updateResourcestockState("rs.resource.sendUpdateBatchSkuEdit");

    private String apiCode;


    /**
     * Enum constants are single shared instances, so calling this public setter changes the code
     * every caller sees for that constant.
     */
    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;

    }

    public String getApiCode() {
        return apiCode;
    }


    ApiCodeEnums(String apiCode) {
        this.setApiCode(apiCode);
    }

}
