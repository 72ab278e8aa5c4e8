package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The basic info of a flight order (FlightOrderInfoEntity): its status code.
 */
public class FlightOrderBasicInfo {

    private String OrderStatusCode;

    public String getOrderStatusCode() {
        return OrderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        OrderStatusCode = orderStatusCode;
    }
}
