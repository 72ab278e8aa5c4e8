/*
 * Wraps one ReturnInfo under the property name return_info.
 */
package com.talvibex.laser.service.da.domain;

public class AfterSalesOrder {
    private ReturnInfo return_info;

    public ReturnInfo getReturn_info() {
        return return_info;
    }

    public void setReturn_info(ReturnInfo return_info) {
        this.return_info = return_info;
    }
}
