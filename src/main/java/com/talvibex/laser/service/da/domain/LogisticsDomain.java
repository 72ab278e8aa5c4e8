package com.talvibex.laser.service.da.domain;

/**
 * A package of an order row: the logistics company and the waybill code.
 */
public class LogisticsDomain {

    private String logisticsCompany;
    private String logisticsCode;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }
}
