/*
 * Pairs one ReturnInfo value with a list of CustInfo records in a serializable BaseDomain subtype.
 * Both fields are null until set, and the list is stored by reference.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

@JsonFormat
public class CustomerInfoDomain extends BaseDomain implements Serializable {
    public CustomerInfoDomain() {
        super();
    }

    private static final long serialVersionUID = 1L;

    private ReturnInfo ES_RETURN;

    private List<CustInfo> ET_CUST_INFO;

    public ReturnInfo getES_RETURN() {
        return ES_RETURN;
    }

    public void setES_RETURN(ReturnInfo ES_RETURN) {
        this.ES_RETURN = ES_RETURN;
    }

    public List<CustInfo> getET_CUST_INFO() {
        return ET_CUST_INFO;
    }

    public void setET_CUST_INFO(List<CustInfo> ET_CUST_INFO) {
        this.ET_CUST_INFO = ET_CUST_INFO;
    }

    @Override
    public String toString() {
        // Relies on the fields' own toString, so a standard list prints each CustInfo in its
        // quoted form, for example ET_CUST_INFO=[CustInfo{CUST_NO='A1', ...}]. A null field prints
        // as null.
        return "CustomerInfoDomain{" +
                "ES_RETURN=" + ES_RETURN +
                ", ET_CUST_INFO=" + ET_CUST_INFO +
                '}';
    }
}
