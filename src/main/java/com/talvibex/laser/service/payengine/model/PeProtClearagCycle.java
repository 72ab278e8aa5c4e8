/*
 * Holds only four values, each with a plain getter and setter and nothing else. Three of them
 * (dataState and two Date fields) repeat those on the other model classes, and the fourth is this
 * class's own boxed Integer id.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeProtClearagCycle {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Like every field here, this id is null until set.
     */
    private Integer protClearagCycleId;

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

    public Integer getProtClearagCycleId() {
        return protClearagCycleId;
    }

    public void setProtClearagCycleId(Integer protClearagCycleId) {
        this.protClearagCycleId = protClearagCycleId;
    }
}
