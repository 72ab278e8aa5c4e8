/*
 * Gathers the parts of a message layout into one holder: length settings, TPDU, head, domain
 * manager, MAC settings, TLV settings and usage child domain settings. Each part is a separate
 * object set through its own setter. None is created here, so each getter returns null until its
 * setter runs, and callers must set a part before reading it. Parts are stored by reference, so
 * one part object can be shared by several frame configs.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;

/**
 * 报文结构
 */
public class MsgFrameConfig {
    /**
     * LenConfig and TPDUConfig each carry a length and a domainType but are separate objects, so
     * changing one does not change the other.
     */
    private LenConfig lenConfig;
    private TPDUConfig tpduConfig;
    private HeadConfig headConfig;
    private DomainConfigManage domainConfigManage;
    /**
     * Holds only the MAC domain index and type. The MAC flags live elsewhere, as needMac in
     * MsgConfig and doMac in BussinessConfig.
     */
    private MacConfig macConfig;
    private MsgTLVConfig msgTLVConfig;
    private MsgUsageChildDomainConfig msgUsageChildDomainConfig;

    public MsgUsageChildDomainConfig getMsgUsageChildDomainConfig() {
        return msgUsageChildDomainConfig;
    }

    public void setMsgUsageChildDomainConfig(MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        this.msgUsageChildDomainConfig = msgUsageChildDomainConfig;
    }

    public DomainConfigManage getDomainConfigManage() {
        return domainConfigManage;
    }

    public void setDomainConfigManage(DomainConfigManage domainConfigManage) {
        this.domainConfigManage = domainConfigManage;
    }

    public MsgTLVConfig getMsgTLVConfig() {
        return msgTLVConfig;
    }

    public void setMsgTLVConfig(MsgTLVConfig msgTLVConfig) {
        this.msgTLVConfig = msgTLVConfig;
    }

    public HeadConfig getHeadConfig() {
        return headConfig;
    }

    public void setHeadConfig(HeadConfig headConfig) {
        this.headConfig = headConfig;
    }

    public MacConfig getMacConfig() {
        return macConfig;
    }

    public void setMacConfig(MacConfig macConfig) {
        this.macConfig = macConfig;
    }

    public LenConfig getLenConfig() {
        return lenConfig;
    }

    public void setLenConfig(LenConfig lenConfig) {
        this.lenConfig = lenConfig;
    }

    public TPDUConfig getTpduConfig() {
        return tpduConfig;
    }

    public void setTpduConfig(TPDUConfig tpduConfig) {
        this.tpduConfig = tpduConfig;
    }
}
