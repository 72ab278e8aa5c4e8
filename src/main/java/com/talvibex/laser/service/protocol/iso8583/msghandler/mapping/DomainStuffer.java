/*
 * Abstract base for per-field strategies that copy values between ISOMsgDomain objects and jPOS
 * ISOMsg fields, raw bytes or a StringBuffer, as driven by DomainParser. Subclasses supply the
 * four conversions. The base keeps only a routerDire string with a getter and setter.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * 域填充处理
 *
 */
public abstract class DomainStuffer {
    /**
     * Plain property that nothing in this class reads; it stays null until setRouterDire is
     * called.
     */
    private  String routerDire;


    /**
     * 根据配置信息和接受到的消息体ISOMsg，把数据赋值给isoMsgDomain*
     *
     * @param config
     * @param isoMsgDomain
     * @param index
     * @param stringEncoding
     * @param isoMsg
     */
    public abstract void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig config, ISOMsgDomain isoMsgDomain,
                                            final int index, String stringEncoding);


    /**
     * Reverse of the ISOMsg overload above: writes the domain's value into the given index of
     * isomsg, and may fail with ISOException.
     */
    public abstract void stuffeISOMsg(ISOMsg isomsg, ISOMsgDomainConfig isOMsgDomainConfig, ISOMsgDomain isoMsgDomain,
                                      int index, String stringEncoding) throws ISOException;


    /**
     * Fills the domain straight from a byte array, with no string encoding parameter involved.
     */
    public abstract void stuffeIsoMsgDomain(final ISOMsgDomainConfig domainConfig, final ISOMsgDomain isoMsgDomain,
                                            final int index, byte[] resource);

    public String getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(String routerDire) {
        this.routerDire = routerDire;
    }

    /**
     * @param strBuffer
     * @param domainConfig
     * @param isoMsgDomain
     * @methodName: stuffeISOMsg
     * @description: 安装报文
     */
    public abstract void stuffeISOMsg(StringBuffer strBuffer,
                                      ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain);

}
