/*
 * Holds two maps from integer key to DomainTLVConfig, kept as separate sets of definitions, with
 * msgCupsTLVConfig holding the CUPS set per the field comment. Neither map is created here, so
 * each stays null until its setter runs.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv;

import java.util.Map;

/**
 * 解析报文的TLV配置信息
 * 
 */
public class MsgTLVConfig {

    // 标识域ISO、CUPS
    private Map<Integer, DomainTLVConfig> msgTLVConfig;
    private Map<Integer, DomainTLVConfig> msgCupsTLVConfig;

    public Map<Integer, DomainTLVConfig> getMsgTLVConfig() {
        return msgTLVConfig;
    }

    public void setMsgTLVConfig(Map<Integer, DomainTLVConfig> msgTLVConfig) {
        this.msgTLVConfig = msgTLVConfig;
    }

    public Map<Integer, DomainTLVConfig> getMsgCupsTLVConfig() {
        return msgCupsTLVConfig;
    }

    public void setMsgCupsTLVConfig(Map<Integer, DomainTLVConfig> msgCupsTLVConfig) {
        this.msgCupsTLVConfig = msgCupsTLVConfig;
    }
}
