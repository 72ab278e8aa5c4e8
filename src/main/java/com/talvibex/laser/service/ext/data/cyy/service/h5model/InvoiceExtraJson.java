/*
 * Holds an invoice title and a taxpayer number as a plain bean; invoiceTitle() and taxNum() return
 * those property names as fixed strings.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   发票信息
 */
public class InvoiceExtraJson {
    /**
     * 发票抬头
     */
    private String invoiceTitle;
    /**
     * 纳税人识别号
     */
    private String taxNum;

    public  String invoiceTitle() {
        return "invoiceTitle";
    }
    public  String taxNum() {
        return "taxNum";
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxNum() {
        return taxNum;
    }

    /**
     * Stores the number as text, so leading zeros and letters are kept exactly as given.
     */
    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public  String JsonToString() {
        return "{\"id\":\"id\",\"name\":\"name\"}";
    }

    @Override
    public String toString() {
        return "InvoiceExtraJson{" +
                "invoiceTitle='" + invoiceTitle + '\'' +
                ", taxNum='" + taxNum + '\'' +
                '}';
    }
}
