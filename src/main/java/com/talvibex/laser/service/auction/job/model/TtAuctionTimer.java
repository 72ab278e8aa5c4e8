/*
 * Holds one timer record as a mutable bean with getter and setter pairs and no other logic; every
 * String setter trims its argument and passes null through, and the other setters store the value
 * as given.
 */
package com.talvibex.laser.service.auction.job.model;

import java.util.Date;

public class TtAuctionTimer {
    private Integer timerId;

    private String timerCode;

    /**
     * Held as a String, unlike the Integer auctionId in AtAuction, so comparing the two needs a
     * conversion.
     */
    private String timerAuctionId;

    private String timerGoodsInfoId;

    private Date timerStartDatetime;

    /**
     * Any Date is accepted, even one before timerStartDatetime; nothing here checks the order.
     */
    private Date timerEndDatetime;

    /**
     * timerState is a boxed Integer, null until set, with no allowed codes defined here.
     */
    private Integer timerState;

    private Date gmtCreate;

    private Date gmtModified;

    private String tenantCode;

    public Integer getTimerId() {
        return timerId;
    }

    public void setTimerId(Integer timerId) {
        this.timerId = timerId;
    }

    public String getTimerCode() {
        return timerCode;
    }

    public void setTimerCode(String timerCode) {
        this.timerCode = timerCode == null ? null : timerCode.trim();
    }

    public String getTimerAuctionId() {
        return timerAuctionId;
    }

    public void setTimerAuctionId(String timerAuctionId) {
        this.timerAuctionId = timerAuctionId == null ? null : timerAuctionId.trim();
    }

    public String getTimerGoodsInfoId() {
        return timerGoodsInfoId;
    }

    /**
     * A null argument is stored as null; other values lose leading and trailing whitespace, so a
     * tab-padded id is stored bare.
     */
    public void setTimerGoodsInfoId(String timerGoodsInfoId) {
        this.timerGoodsInfoId = timerGoodsInfoId == null ? null : timerGoodsInfoId.trim();
    }

    public Date getTimerStartDatetime() {
        return timerStartDatetime;
    }

    public void setTimerStartDatetime(Date timerStartDatetime) {
        this.timerStartDatetime = timerStartDatetime;
    }

    public Date getTimerEndDatetime() {
        return timerEndDatetime;
    }

    public void setTimerEndDatetime(Date timerEndDatetime) {
        this.timerEndDatetime = timerEndDatetime;
    }

    public Integer getTimerState() {
        return timerState;
    }

    public void setTimerState(Integer timerState) {
        this.timerState = timerState;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
