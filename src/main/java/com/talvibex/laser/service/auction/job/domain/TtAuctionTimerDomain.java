/*
 * Carries one auction timer as a serializable domain object, holding its identifiers, time window,
 * state and tenant. ColumnName labels give each field a readable column description. The accessors
 * are plain getters and setters with no checks, so null or out-of-range values pass straight
 * through.
 */
package com.talvibex.laser.service.auction.job.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class TtAuctionTimerDomain extends BaseDomain implements Serializable {

    /**
     * Integer key of the timer, the same kind of value the mapper's selectByPrimaryKey and
     * deleteByPrimaryKey take.
     */
    @ColumnName("定时任务ID")
    private Integer timerId;

    private String timerCode;

    @ColumnName("场次id，关联at_auction表AUCTION_ID字段")
    private String timerAuctionId;

    @ColumnName("子任务（竞价商品），关联at_auction_ginfo表AUCTION_GINFO_ID字段")
    private String timerGoodsInfoId;

    /**
     * Start and end of the timer's window; nothing in this class checks that the start comes
     * before the end.
     */
    @ColumnName("定时任务开始时间")
    private Date timerStartDatetime;

    @ColumnName("定时任务结束时间")
    private Date timerEndDatetime;

    /**
     * The expected values 0, 1 and 2 match TimerConstants.AUCTION_STATE_0, AUCTION_STATE_1 and
     * AUCTION_STATE_2, but the setter does not reject other values.
     */
    @ColumnName("状态（0-待开始；1-进行中；2、已结束）")
    private Integer timerState;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("租户号")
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
        this.timerCode = timerCode;
    }

    public String getTimerAuctionId() {
        return timerAuctionId;
    }

    public void setTimerAuctionId(String timerAuctionId) {
        this.timerAuctionId = timerAuctionId;
    }

    public String getTimerGoodsInfoId() {
        return timerGoodsInfoId;
    }

    public void setTimerGoodsInfoId(String timerGoodsInfoId) {
        this.timerGoodsInfoId = timerGoodsInfoId;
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
        this.tenantCode = tenantCode;
    }
}
