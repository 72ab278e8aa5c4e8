/*
 * Holds a hotel order's detail status code with its display name; both are independent strings, so
 * nothing keeps the name in step with the code when either setter is used.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * @Title: HotelOrderInfoEntity
 */
public class HotelOrderInfoEntity {
    private String OrderDetailStatus;
    private String OrderDetailStatusName;

    public String getOrderDetailStatus() {
        return OrderDetailStatus;
    }

    public void setOrderDetailStatus(String orderDetailStatus) {
        OrderDetailStatus = orderDetailStatus;
    }

    public String getOrderDetailStatusName() {
        return OrderDetailStatusName;
    }

    public void setOrderDetailStatusName(String orderDetailStatusName) {
        OrderDetailStatusName = orderDetailStatusName;
    }
}
