/*
 * Plain holder of three customer strings that serves as the element type of CustomerInfoDomain's
 * ET_CUST_INFO list.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

public class CustInfo {

    private String CUST_NO;

    private String TEL_NUMBER;

    private String CUST_NAME;

    public String getCUST_NO() {
        return CUST_NO;
    }

    public void setCUST_NO(String CUST_NO) {
        this.CUST_NO = CUST_NO;
    }

    public String getTEL_NUMBER() {
        return TEL_NUMBER;
    }

    public void setTEL_NUMBER(String TEL_NUMBER) {
        this.TEL_NUMBER = TEL_NUMBER;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' and cannot be told
        // apart from the text "null". For example, CUST_NO "A1" with the other fields null gives
        // CustInfo{CUST_NO='A1', TEL_NUMBER='null', CUST_NAME='null'}. The phone number appears
        // unmasked.
        return "CustInfo{" +
                "CUST_NO='" + CUST_NO + '\'' +
                ", TEL_NUMBER='" + TEL_NUMBER + '\'' +
                ", CUST_NAME='" + CUST_NAME + '\'' +
                '}';
    }
}
