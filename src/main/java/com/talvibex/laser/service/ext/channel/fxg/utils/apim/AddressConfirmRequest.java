/*
 * Carries an order id and an approval flag for confirming an order's address, as a request type
 * built on the shared request base. Values go in through the setters and come back through the
 * getters.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;

import java.util.Map;

public class AddressConfirmRequest extends SupperRequest {
    private String orderId;

    /**
     * Held as an Integer rather than a boolean, so it stays null when never set.
     */
    private Integer isApproved;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Integer isApproved) {
        this.isApproved = isApproved;
    }

    @Override
    public Map<String, Object> getTextParams() {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    public void check() throws ApiException {

    }
}
