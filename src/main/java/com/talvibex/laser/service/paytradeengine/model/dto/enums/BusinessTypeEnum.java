/*
 * Lists business transaction types, pairing each distinct short code with a Chinese label for
 * forward, reverse and supplier trades, plus an all-types value.
 */
package com.talvibex.laser.service.paytradeengine.model.dto.enums;

public enum BusinessTypeEnum {
    /**
     * This constant and OC_ORDER share one label, so only their codes tell them apart.
     */
    OC_SEND("sg", "正向交易"),
    OC_ORDER("oc", "正向交易"),
    RE_ORDER("re", "反向交易"),
    OC_SENDSUPPER("sgsup", "供应商正向交易"),
    OC_ORDERSUPPER("ocsup", "供应商正向交易"),
    RE_ORDERSUPPER("resup", "供应商反向交易"),

    ALL("all", "所有交易类型");
    private final String code;
    private final String dec;

    BusinessTypeEnum(String code, String dec) {
        this.code = code;
        this.dec = dec;
    }

    public String getCode() {
        return code;
    }

    public String getDec() {
        return dec;
    }

}
