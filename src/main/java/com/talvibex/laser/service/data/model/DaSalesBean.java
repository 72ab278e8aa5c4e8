package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSalesBean {

    private Date transactionDate;

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }
}
