/*
 * Creates the domain object for one ISO 8583 field and delegates moving its value in either
 * direction to a DomainStuffer. Each installDomain call first builds a fresh domain instance by
 * reflection from the configured class. It then hands that instance to the stuffer to fill from a
 * jPOS ISOMsg or from a raw byte array. The installISOMsg calls go the other way, writing an
 * existing domain into an ISOMsg or a StringBuffer. The converter is only stored and handed out
 * through its getter.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.lang.reflect.Constructor;

import org.apache.log4j.Logger;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * 域解析器
 *
 */
public class DomainParser {

    private static final Logger logger = Logger.getLogger(DomainParser.class);
    /**
     * Must declare a public constructor taking a primitive int, the field index, or
     * getIsoMsgDomain fails.
     */
    private Class<? extends ISOMsgDomain> domainClass;
    private DomainStuffer baseDomainStuffer;
    private DomainConverter<?, ?> domainConverter;

    public DomainParser(Class<? extends ISOMsgDomain> domainClass, DomainStuffer baseDomainStuffer,
                        DomainConverter<?, ?> domainConverter) {
        this.domainClass = domainClass;
        this.baseDomainStuffer = baseDomainStuffer;
        this.domainConverter = domainConverter;
    }

    /**
     * @param index
     * @return ISOMsgDomain
     * @methodName:getIsoMsgDomain
     * @description:获取 ISOMsgDomain 对象
     */
    public ISOMsgDomain getIsoMsgDomain(Integer index) {
        ISOMsgDomain isoMsgDomain = null;
        try {
            // Reflection failures, a constructor that throws, and a null index are all logged and
            // rethrown as MessageParseException carrying the index; the null case is caught
            // because unboxing happens inside the try.
            Constructor<?> constructor = domainClass.getConstructor(int.class);
            isoMsgDomain = (ISOMsgDomain) constructor.newInstance(index.intValue());
        } catch (Exception e) {
            logger.error(e);
            throw new MessageParseException("96", " DomainParser.getIsoMsgDomain index=" + index, e);
        }

        return isoMsgDomain;
    }


    /**
     * @param isoMsg
     * @param domainConfig
     * @param index
     * @param stringEncoding
     * @return ISOMsgDomain
     * @methodName:installDomain
     * @description:获取领域对象，并填充该域的值
     */
    public ISOMsgDomain installDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, Integer index,
                                      String stringEncoding) {
        // Each call gets a new instance, so the returned domain never shares state with earlier
        // results.
        ISOMsgDomain isoMsgDomain = this.getIsoMsgDomain(index);
        //把iso包中的值赋值给ISOMsgDomain，具体转换由各域的填充实现处理
        baseDomainStuffer.stuffeIsoMsgDomain(isoMsg, domainConfig, isoMsgDomain, index, stringEncoding);
        return isoMsgDomain;
    }

    /**
     * @param domainConfig
     * @param index
     * @param resource
     * @return ISOMsgDomain
     * @methodName:installDomain
     * @description: 解析二进制内容
     */
    public ISOMsgDomain installDomain(ISOMsgDomainConfig domainConfig, Integer index, byte[] resource) {
        ISOMsgDomain isoMsgDomain = this.getIsoMsgDomain(index);
        baseDomainStuffer.stuffeIsoMsgDomain(domainConfig, isoMsgDomain, index, resource);
        return isoMsgDomain;
    }

    /**
     * @param isoMsg
     * @param domainConfig
     * @param isoMsgDomain
     * @param index
     * @param stringEncoding
     * @throws ISOException
     * @methodName:installISOMsg
     * @description:安装报文
     */
    public void installISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, Integer index,
                              String stringEncoding) throws ISOException {
        // Unlike installDomain, this direction creates no domain object and relies on the caller
        // to pass one already filled.
        baseDomainStuffer.stuffeISOMsg(isoMsg, domainConfig, isoMsgDomain, index, stringEncoding);
    }

    /**
     * @param strBuffer
     * @param domainConfig
     * @param isoMsgDomain
     * @throws ISOException
     * @methodName:installISOMsg
     * @description:安装报文
     */
    public void installISOMsg(final StringBuffer strBuffer, final ISOMsgDomainConfig domainConfig,
                              final ISOMsgDomain isoMsgDomain) throws ISOException {
        this.baseDomainStuffer.stuffeISOMsg(strBuffer, domainConfig, isoMsgDomain);

    }

    /**
     * Stored only to be returned; no method in this class uses it.
     */
    public DomainConverter<?, ?> getDomainConverter() {
        return this.domainConverter;
    }
}
