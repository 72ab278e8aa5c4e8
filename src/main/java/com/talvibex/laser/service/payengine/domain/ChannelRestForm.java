/*
 * Mutable holder for two string values, each reached through a plain getter and setter; both stay
 * null until set, and no check is made on what is stored.
 */
package com.talvibex.laser.service.payengine.domain;

public class ChannelRestForm {
    private String channelClearFchannel;
    private String channelClearSeqno;

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel;
    }
}
