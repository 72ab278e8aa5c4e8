package com.talvibex.laser.service.da.domain;

/**
 * A refund of the video channel: its after-sale id there and the refund code here.
 */
public class SphLogisticsDomian {

    private String aftersale_id;
    private String out_aftersale_id;

    public String getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(String aftersale_id) {
        this.aftersale_id = aftersale_id;
    }

    public String getOut_aftersale_id() {
        return out_aftersale_id;
    }

    public void setOut_aftersale_id(String out_aftersale_id) {
        this.out_aftersale_id = out_aftersale_id;
    }
}
