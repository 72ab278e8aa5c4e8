/*
 * Bean for one page of a list answer: an error code and message, a list of flow id strings, and a
 * total_num count.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

/**
 * A page of the video channel's funds flow ids of a day (funds/scanorderflow).
 */
public class Funds {

    private Integer errcode;
    private String errmsg;
    private List<String> funds_flow_ids;
    /**
     * Nothing ties total_num to the size of funds_flow_ids. Both are set separately, and either
     * may be null, so a paging caller must guard each one.
     */
    private Integer total_num;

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

    public List<String> getFunds_flow_ids() {
        return funds_flow_ids;
    }

    public void setFunds_flow_ids(List<String> funds_flow_ids) {
        this.funds_flow_ids = funds_flow_ids;
    }

    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }
}
