/*
 * Carries one order line's ordering, shipping and arrival data as plain fields. Unlike the
 * channel-send models, no setter here trims Strings or checks any value; each one stores the
 * argument as given.
 */
package com.talvibex.laser.service.crms.model;

import java.util.Date;

public class CrmsEURReplenish {
    private String custPoNumber;
    /**
     * The numeric fields are Integer, so each can be null, and unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer orderNumber;
    private String orderedItem;
    private Integer lineId;
    private Integer lineNumber;
    /**
     * orderedQuantity, shippedQuantity and deliverQuantity are independent: nothing keeps one
     * below another or computes one from the others.
     */
    private Integer orderedQuantity;
    private String soLineStatus;
    private Integer shippedQuantity;
    private Date shippedDate;
    /**
     * transportationCycle is stored on its own; scheduledArrivalDate is not derived from it or
     * from shippedDate.
     */
    private Integer transportationCycle;
    private Date scheduledArrivalDate;
    private Integer deliverQuantity;

    public String getCustPoNumber() {
        return custPoNumber;
    }
    public void setCustPoNumber(String custPoNumber) {
        // custPoNumber is kept exactly as given, surrounding whitespace included.
        this.custPoNumber = custPoNumber;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderedItem() {
        return orderedItem;
    }
    public void setOrderedItem(String orderedItem) {
        this.orderedItem = orderedItem;
    }

    public Integer getLineId() {
        return lineId;
    }
    public void setLineId(Integer lineId) {
        this.lineId = lineId;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public Integer getOrderedQuantity() {
        return orderedQuantity;
    }
    public void setOrderedQuantity(Integer orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    public String getSoLineStatus() {
        return soLineStatus;
    }
    public void setSoLineStatus(String soLineStatus) {
        // soLineStatus is a free String, and no set of allowed values is enforced.
        this.soLineStatus = soLineStatus;
    }

    public Integer getShippedQuantity() {
        return shippedQuantity;
    }
    public void setShippedQuantity(Integer shippedQuantity) {
        this.shippedQuantity = shippedQuantity;
    }

    public Date getShippedDate() {
        return shippedDate;
    }
    public void setShippedDate(Date shippedDate) {
        // Date setters keep the caller's object, not a copy, so later changes to that Date show
        // here.
        this.shippedDate = shippedDate;
    }

    public Integer getTransportationCycle() {
        return transportationCycle;
    }
    public void setTransportationCycle(Integer transportationCycle) {
        this.transportationCycle = transportationCycle;
    }

    public Date getScheduledArrivalDate() {
        return scheduledArrivalDate;
    }
    public void setScheduledArrivalDate(Date scheduledArrivalDate) {
        this.scheduledArrivalDate = scheduledArrivalDate;
    }

    public Integer getDeliverQuantity() {
        return deliverQuantity;
    }
    public void setDeliverQuantity(Integer deliverQuantity) {
        this.deliverQuantity = deliverQuantity;
    }

}
