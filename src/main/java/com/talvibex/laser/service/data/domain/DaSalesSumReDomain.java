/*
 * Sits at the top of a nested result: besides dataState and two timestamps it holds a list of
 * DaCashSumListReDomain and a list of DaSalesSumListReDomain, and each DaSalesSumListReDomain
 * carries its own list of DaSalesRateSumListReDomain. All fields are plain references that are set
 * and read without checks or copies.
 */
package com.talvibex.laser.service.data.domain;

import java.util.List;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaSalesSumReDomain extends DaSalesSumDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Both lists start null and are independent; setting one leaves the other unchanged.
     */
    private List<DaCashSumListReDomain> daCashSumListReDomainList;

    private List<DaSalesSumListReDomain> daSalesSumListReDomainList;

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

    public List<DaCashSumListReDomain> getDaCashSumListReDomainList() {
        return daCashSumListReDomainList;
    }

    public void setDaCashSumListReDomainList(List<DaCashSumListReDomain> daCashSumListReDomainList) {
        this.daCashSumListReDomainList = daCashSumListReDomainList;
    }

    public List<DaSalesSumListReDomain> getDaSalesSumListReDomainList() {
        return daSalesSumListReDomainList;
    }

    /**
     * Keeps the given list itself, so its rows and their nested rate lists stay shared with the
     * caller.
     */
    public void setDaSalesSumListReDomainList(List<DaSalesSumListReDomain> daSalesSumListReDomainList) {
        this.daSalesSumListReDomainList = daSalesSumListReDomainList;
    }
}
