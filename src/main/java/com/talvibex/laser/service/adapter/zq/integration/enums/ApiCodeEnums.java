/*
 * Maps each constant to the dotted API method code it stands for, read back through getApiCode.
 * The constructor stores the code through the public setter.
 */
package com.talvibex.laser.service.adapter.zq.integration.enums;

public enum ApiCodeEnums {
    queryContractPageReDomain("oc.contract.queryContractPageReDomain"),
    sendSaveSendgoodsLog("oc.contractEngine.sendContractNext"),
    checkGoodsNogoodsLog("rs.resourceGoods.checkGoodsNo"),
    queryWlExpress("wl.express.queryExpressPage"),
    updateResourcestockState("rs.resource.sendUpdateBatchSkuEdit"),
    ;


    private String apiCode;

    /**
     * Enum constants are single shared instances, so calling this replaces the code for every user
     * of that constant.
     */
    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }
    ApiCodeEnums(String apiCode) {
        setApiCode(apiCode);
    }


}
