/*
 * Serializable set of search criteria for trades: serial number, operator code, merchant code,
 * trade type and data state, added to whatever DateConditions supplies. The setters store values
 * untrimmed, and dataState is a String here although PtePtrade holds it as an Integer.
 */
package com.talvibex.laser.html.custom.bean;

import java.io.Serializable;

public class TradeConditions extends DateConditions implements Serializable {
    /**
     * Fixed so that serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -765432563214783068L;

    private String ptradeSeqno;

    private String opuserCode;

    private String merchantCode;

    private String ptradeType;

    /**
     * Text rather than a number, so an empty or non-numeric value is kept unchanged and it is up
     * to the query side how to treat it.
     */
    private String dataState;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    /**
     * No trimming, unlike PtePtrade, so surrounding spaces take part in any match built from these
     * values.
     */
    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }
}
