/*
 * Result of an order check: a message and a status string, plus whatever trade and channel-send
 * list the caller attaches. Code downstream branches on isNext and isBack rather than reading the
 * status directly.
 */
package com.talvibex.laser.service.paytradeengine.check;

import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;

import java.util.List;

/**
 * What an order check answers: SUCCESS lets the trade go on, BACK sends it back, ERROR stops it;
 * with the trade and the channel sends the check produced.
 */
public class CheckContext {

    public static final String SUCCESS = "SUCCESS";
    public static final String BACK = "BACK";
    public static final String ERROR = "ERROR";

    private String msg;
    private String status;
    private PtePtrade ptePtrade;
    private List<PteChannelsend> pteChannelsendList;

    /**
     * Leaves every field null, so isNext and isBack both return false until a status is set.
     */
    public CheckContext() {
    }

    /**
     * The trade and channel-send list stay null here and must be set separately when they are
     * needed.
     */
    public CheckContext(String msg, String status) {
        this.msg = msg;
        this.status = status;
    }

    /**
     * Calls equals on the constant, so a null status gives false instead of throwing. Any status
     * other than exactly SUCCESS, including ERROR or an unknown code, returns false.
     */
    public boolean isNext() {
        return SUCCESS.equals(status);
    }

    /**
     * Also null-safe. A status of ERROR makes both isNext and isBack false, which is the only way
     * to tell a stop apart from the other two outcomes.
     */
    public boolean isBack() {
        return BACK.equals(status);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PtePtrade getPtePtrade() {
        return ptePtrade;
    }

    public void setPtePtrade(PtePtrade ptePtrade) {
        this.ptePtrade = ptePtrade;
    }

    public List<PteChannelsend> getPteChannelsendList() {
        return pteChannelsendList;
    }

    public void setPteChannelsendList(List<PteChannelsend> pteChannelsendList) {
        this.pteChannelsendList = pteChannelsendList;
    }
}
