/*
 * Wraps a list of OrderRefundData entries; the list starts null and is stored and returned by
 * reference, without copying.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.util.List;

/**
* @Title: RefundRequest  
*/
public class RefundRequest {

    private List<OrderRefundData> orderRefundDataList;

    public List<OrderRefundData> getOrderRefundDataList() {
        return orderRefundDataList;
    }

    public void setOrderRefundDataList(List<OrderRefundData> orderRefundDataList) {
        this.orderRefundDataList = orderRefundDataList;
    }

}
