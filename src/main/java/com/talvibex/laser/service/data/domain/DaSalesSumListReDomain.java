/*
 * Adds dataState, gmtCreate, gmtModified and a list of DaSalesRateSumListReDomain rows to the
 * inherited properties, forming the middle level of the nesting whose top is DaSalesSumReDomain.
 */
package com.talvibex.laser.service.data.domain;

import java.util.List;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaSalesSumListReDomain extends DaSalesSumListDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * The list starts null, not empty, so callers must check before iterating; the getter returns
     * the stored list itself, so adding to it changes this bean.
     */
    private List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList;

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

    public List<DaSalesRateSumListReDomain> getDaSalesRateSumListReDomainList() {
        return daSalesRateSumListReDomainList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setDaSalesRateSumListReDomainList(List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList) {
        this.daSalesRateSumListReDomainList = daSalesRateSumListReDomainList;
    }
}
