/*
 * Holds the two refund numbers used to query a refund, bound to exact JSON keys, with plain
 * accessors that store and return values unchanged.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class QueryOrderHSBRefundDomain extends OrderHSBBaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    // 商城系统订单流水号
    @JsonProperty("Cust_Rfnd_Trcno")
    private  String Cust_Rfnd_Trcno;

    /**
     * Either number may stay null; nothing here makes one of them required.
     */
    @JsonProperty("Rfnd_Trcno")
    private String Rfnd_Trcno;

    public String getCust_Rfnd_Trcno() {
        return Cust_Rfnd_Trcno;
    }

    public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
        Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
    }

    public String getRfnd_Trcno() {
        return Rfnd_Trcno;
    }

    public void setRfnd_Trcno(String rfnd_Trcno) {
        Rfnd_Trcno = rfnd_Trcno;
    }
}
