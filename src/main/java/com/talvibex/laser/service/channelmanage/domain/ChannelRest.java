/*
 * Plain data holder for one clearing result: the bank order and bank clearing serial numbers, the
 * platform and lower-level clearing serial numbers, the upper clearing channel code, a memo, the
 * tenant key, a state, an extra string and an acceptance date. Its accessors only read or assign
 * fields with no checks, so any field may be null, and toString joins the fields into one text.
 */
package com.talvibex.laser.service.channelmanage.domain;

import java.util.Date;

public class ChannelRest {

    /**
     * The only field that toString leaves out of its text.
     */
    private String bankOrdno;
    //银行清分流水号
    private String bankSeqno;
    //平台清分流水号
    private String channelClearSeqno;
    //下级清分流水号
    private String clearOrderSeqno;
    //上级清分渠道编号
    private String channelClearFchannel;
    //清分备注
    private String restMemo;
    //租户自定义KEY
    private String tenantCode;
    //状态
    private Integer dataState;

    private String channelSubStr;
    //受理日期
    private Date channelAcceptDate;

    public String getBankOrdno() {
        return bankOrdno;
    }

    public void setBankOrdno(String bankOrdno) {
        this.bankOrdno = bankOrdno;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that changes it also
     * changes this record; the setter likewise keeps the caller's own object.
     */
    public Date getChannelAcceptDate() {
        return channelAcceptDate;
    }

    public void setChannelAcceptDate(Date channelAcceptDate) {
        this.channelAcceptDate = channelAcceptDate;
    }

    public String getChannelSubStr() {
        return channelSubStr;
    }

    public void setChannelSubStr(String channelSubStr) {
        this.channelSubStr = channelSubStr;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel;
    }

    public String getRestMemo() {
        return restMemo;
    }

    public void setRestMemo(String restMemo) {
        this.restMemo = restMemo;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Typed Integer, not int, so an unset state reads as null, and unboxing that null into an int
     * throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getBankSeqno() {
        return bankSeqno;
    }

    public void setBankSeqno(String bankSeqno) {
        this.bankSeqno = bankSeqno;
    }

    @Override
    public String toString() {
        // Builds ChannelRest{name=value, ...}, quoting string fields in single quotes and printing
        // null ones as the word null; bankOrdno is not included.
        return "ChannelRest{" +
                "bankSeqno='" + bankSeqno + '\'' +
                ", channelClearSeqno='" + channelClearSeqno + '\'' +
                ", clearOrderSeqno='" + clearOrderSeqno + '\'' +
                ", channelClearFchannel='" + channelClearFchannel + '\'' +
                ", restMemo='" + restMemo + '\'' +
                ", tenantCode='" + tenantCode + '\'' +
                ", dataState=" + dataState +
                ", channelSubStr='" + channelSubStr + '\'' +
                ", channelAcceptDate=" + channelAcceptDate +
                '}';
    }
}
