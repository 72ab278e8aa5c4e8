/*
 * Maps one coupon entry to exact JSON keys, with three amounts held as BigDecimal and two
 * identifying strings, all through plain accessors.
 */
package com.talvibex.laser.service.ext.bus.app.domain.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderHSBVouchersDomain extends OrderHSBBaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;



    //券唯一编号
    @JsonProperty("Cnsmp_Note_Ordr_Id")
    private   String Cnsmp_Note_Ordr_Id;

    @JsonProperty("Cnsmp_Note")
    private String Cnsmp_Note;
    // 券可抵用金额
    @JsonProperty("Amt")
    private BigDecimal  Amt;

    /**
     * BigDecimal keeps the scale it was given, so 10.50 and 10.5 differ under equals while
     * compareTo returns 0; compare refund and balance amounts with compareTo.
     */
    @JsonProperty("Rfnd_Amt")
    private BigDecimal Rfnd_Amt;

    @JsonProperty("Bal_Amt")
    private BigDecimal Bal_Amt;

    public BigDecimal getRfnd_Amt() {
        return Rfnd_Amt;
    }

    public void setRfnd_Amt(BigDecimal rfnd_Amt) {
        Rfnd_Amt = rfnd_Amt;
    }

    public BigDecimal getBal_Amt() {
        return Bal_Amt;
    }

    public void setBal_Amt(BigDecimal bal_Amt) {
        Bal_Amt = bal_Amt;
    }

    public String getCnsmp_Note_Ordr_Id() {
        return Cnsmp_Note_Ordr_Id;
    }

    public void setCnsmp_Note_Ordr_Id(String cnsmp_Note_Ordr_Id) {
        Cnsmp_Note_Ordr_Id = cnsmp_Note_Ordr_Id;
    }

    public String getCnsmp_Note() {
        return Cnsmp_Note;
    }

    public void setCnsmp_Note(String cnsmp_Note) {
        Cnsmp_Note = cnsmp_Note;
    }

    /**
     * Returns null when the key was absent, so arithmetic such as getAmt().subtract(x) needs a
     * null check first.
     */
    public BigDecimal getAmt() {
        return Amt;
    }

    public void setAmt(BigDecimal amt) {
        Amt = amt;
    }
}
