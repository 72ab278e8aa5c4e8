package com.talvibex.laser.service.da.domain;

/**
 * A sent order of the video channel with its buyer's openid.
 */
public class SphOrderDomian {

    private String openid;
    private String out_order_id;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOut_order_id() {
        return out_order_id;
    }

    public void setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
    }
}
