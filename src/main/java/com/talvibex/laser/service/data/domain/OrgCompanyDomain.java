/*
 * Plain mutable bean carrying a company's integer id and invoice subject text, each read and
 * written through its getter and setter with no checks.
 */
package com.talvibex.laser.service.data.domain;

public class OrgCompanyDomain {
    private Integer companyId;
    private String invoiceSubject;

    public String getInvoiceSubject() {
        return invoiceSubject;
    }

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
}
