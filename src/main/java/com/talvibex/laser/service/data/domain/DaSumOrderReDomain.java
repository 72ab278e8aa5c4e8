/*
 * Adds to DaSumOrderDomain a data state, creation and modification times, and a list of
 * DaSumOrderDea rows. Every property is a plain stored reference with no validation or defaults.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.data.model.DaSumOrderDea;

import java.util.List;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaSumOrderReDomain extends DaSumOrderDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so later adds or
     * removes through either reference show up in both.
     */
    private List<DaSumOrderDea> daSumOrderDeaList;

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

    public List<DaSumOrderDea> getDaSumOrderDeaList() {
        return daSumOrderDeaList;
    }

    public void setDaSumOrderDeaList(List<DaSumOrderDea> daSumOrderDeaList) {
        this.daSumOrderDeaList = daSumOrderDeaList;
    }
}
