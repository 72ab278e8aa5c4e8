/*
 * Carries a pay trade's request inputs as raw text. Every field, the amount and submit time
 * included, is a String, whereas PtePtradeDomain holds orderAmount as BigDecimal and gmtPaySubmit
 * as Date, so moving values across needs parsing.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PtePtradeForm {
    private String app_id;
    /**
     * Text such as "10.00"; new BigDecimal on non-numeric text throws NumberFormatException.
     */
    private String orderAmount;
    private String gmtPaySubmit;
    private String test_router_flag;
    private String tenantCode;
    private String businessOrderno;
    private String ptradpdeCode;

    /**
     * The underscore stays in the accessor names, so bean introspection sees the property as
     * app_id, not appId.
     */
    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(String gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public String getTest_router_flag() {
        return test_router_flag;
    }

    public void setTest_router_flag(String test_router_flag) {
        this.test_router_flag = test_router_flag;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }
}
