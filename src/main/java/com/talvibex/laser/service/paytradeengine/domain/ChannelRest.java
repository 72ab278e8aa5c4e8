/*
 * Holds a channel reply's data state and bank message. dataState is a nullable Integer, so
 * unboxing it before it is set throws NullPointerException.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class ChannelRest {
    private Integer dataState;
    private String bankResmsg;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getBankResmsg() {
        return bankResmsg;
    }

    public void setBankResmsg(String bankResmsg) {
        this.bankResmsg = bankResmsg;
    }
}
