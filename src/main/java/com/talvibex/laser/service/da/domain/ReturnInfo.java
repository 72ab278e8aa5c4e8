/*
 * Holds two text values for a return shipment, a waybill id and a delivery name. Both are stored
 * and returned as is, and either stays null until set.
 */
package com.talvibex.laser.service.da.domain;

public class ReturnInfo {
   
    private String waybill_id;

    private String delivery_name;

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }
}
