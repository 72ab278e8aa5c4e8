package com.talvibex.laser.service.da.domain;

/**
 * The answer of the video channel's subscribe message send: its error code and message.
 */
public class AddGoodResponse {

    private Integer errcode;
    private String errmsg;

    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
