/*
 * Holds one funds flow answer as errcode and errmsg beside a FundsFlow, with no logic linking
 * them.
 */
package com.talvibex.laser.service.da.domain;

/**
 * The video channel's answer of one funds flow (funds/getorderflow).
 */
public class RunningDomian {

    /**
     * errcode is an Integer, so an absent code stays null rather than 0, and comparing it as an
     * int throws NullPointerException.
     */
    private Integer errcode;
    private String errmsg;
    private FundsFlow funds_flow;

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

    public FundsFlow getFunds_flow() {
        return funds_flow;
    }

    public void setFunds_flow(FundsFlow funds_flow) {
        this.funds_flow = funds_flow;
    }
}
