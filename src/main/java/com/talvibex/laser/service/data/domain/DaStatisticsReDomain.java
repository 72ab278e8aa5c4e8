/*
 * Extends the inherited properties with dataState and two Date timestamps, each a plain field that
 * its setter stores and its getter returns as is.
 */
package com.talvibex.laser.service.data.domain;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaStatisticsReDomain extends DaStatisticsDomain {

    /**
     * An Integer, so null until set; unboxing it before then throws NullPointerException.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
