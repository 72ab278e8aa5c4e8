/*
 * Holds the two order identifiers sent to look up an order, each bound to its exact JSON key, with
 * plain accessors and no check that either one is set.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QueryOrderHSBDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    // 请求平台调用HUB统一下单接口在微信端拉起支付的订单号
    @JsonProperty("Main_Ordr_No")
    private String Main_Ordr_No;

    /**
     * Left null if never set; whether the key is then written depends on the ObjectMapper's
     * inclusion setting.
     */
    @JsonProperty("Py_Trn_No")
    private  String Py_Trn_No;

    public String getMain_Ordr_No() {
        return Main_Ordr_No;
    }

    public void setMain_Ordr_No(String main_Ordr_No) {
        Main_Ordr_No = main_Ordr_No;
    }

    public String getPy_Trn_No() {
        return Py_Trn_No;
    }

    public void setPy_Trn_No(String py_Trn_No) {
        Py_Trn_No = py_Trn_No;
    }
}
