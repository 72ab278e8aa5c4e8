package com.talvibex.laser.service.da.domain;

/**
 * The request of one video channel order (order/get): the shop's order id and the buyer's openid.
 */
public class SphContractDto {

    private String out_order_id;
    private String openid;

    public String getOut_order_id() {
        return out_order_id;
    }

    public void setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
