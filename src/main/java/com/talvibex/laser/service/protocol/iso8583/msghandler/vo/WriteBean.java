/*
 * Mutable holder that pairs a macContent string with a MsgContext through plain getters and
 * setters; both fields stay null until set, and nothing validates what is stored.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.vo;

import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

public class WriteBean {

    private String macContent;

    private MsgContext isoMsgInfo;

    public String getMacContent() {
        return macContent;
    }

    public void setMacContent(String macContent) {
        this.macContent = macContent;
    }

    public MsgContext getIsoMsgInfo() {
        return isoMsgInfo;
    }

    public void setIsoMsgInfo(MsgContext isoMsgInfo) {
        this.isoMsgInfo = isoMsgInfo;
    }

}
