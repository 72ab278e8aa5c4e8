package com.talvibex.laser.service.payengine.domain;

public class ChannelRestForm {
    private String channelClearFchannel;

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel;
    }
}
