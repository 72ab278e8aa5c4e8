/*
 * Appends the body of an stb frame to a StringBuffer, one configured domain at a time. The
 * BussinessConfig is chosen by the upper-cased message type, and each value in MsgContext is
 * paired with the domain config of the same 1-based index. Virtual domains swap their config for
 * one looked up by the value of a sibling domain. Domains marked for analysis then append each of
 * their data packets' sub-domains right after themselves. Each part is written by the installer
 * that DomainParseBuilder builds for its config.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainParseBuilder;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jpos.iso.ISOException;

/**
 * <p>
 * stb 帧编解码实现类
 *
 */
public class StaBodyEncoder extends GeneralEncoder implements Encoder {

    @Override
    public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig,MsgContext msgContext) {
        return null;
    }

    @Override
    public void encode(StringBuffer sb, MsgConfig msgConfig,MsgContext msgContext) {

        // An unknown type is not an error: nothing is appended and the method simply returns.
        BussinessConfig bussinessconfig = (BussinessConfig) msgConfig.getBussinessConfigInfo().getConfigMap().get(msgContext.getType().toUpperCase());
        if(bussinessconfig == null){
            return;
        }
        HashMap<Integer, ISOMsgDomain> msgdomainMap = msgContext.getValues();

        // Values are read by key i + 1, so the map must hold keys 1 to size with no gaps, and each
        // of those keys needs a domain config, since a missing one fails at the isVirtual check.
        for (int i = 0; i < msgdomainMap.size(); i++) {
            DomainParseBuilder builder = new DomainParseBuilder();
            ISOMsgDomainConfig isoMsgDomainConfig = (ISOMsgDomainConfig) bussinessconfig.getDomainMap().get(i + 1);
            // For a virtual domain, the domain whose key equals refvirtual supplies the real
            // config: its value, as a string, is the key into the shared domain map, so a value of
            // 3 selects the config stored under "3".
            if (isoMsgDomainConfig.isVirtual() && StringUtils.isNotBlank(isoMsgDomainConfig.getRefvirtual())) {
                for (Integer key : msgdomainMap.keySet()) {
                    if (msgdomainMap.get(key).getKey().equals(isoMsgDomainConfig.getRefvirtual()))
                        isoMsgDomainConfig = (ISOMsgDomainConfig) msgConfig.getBussinessConfigInfo().getDomainMap().get(String.valueOf(msgdomainMap.get(key).getDomainValue()));
                }
            }
            // A domain whose build throws ISOException stops encoding with a MessageParseException.
            try {
                builder.build(isoMsgDomainConfig).installISOMsg(sb, isoMsgDomainConfig, msgdomainMap.get(i + 1));
            } catch (ISOException e) {
                throw new MessageParseException("96", "domain " + (i + 1) + " could not be formatted", e);
            }

            // The analysis flag is read from the config after virtual resolution, and the
            // sub-domains reuse this domain's builder.
            if(isoMsgDomainConfig.isAnalysis()){
                List<Map<Integer,ISOMsgDomain>> list = msgdomainMap.get(i+1).getDataPackets();
                Map<Integer,ISOMsgDomainConfig> mapconfig = isoMsgDomainConfig.getDataPackets();
                for(Map<Integer, ISOMsgDomain> map:list){
                    for(Integer k : map.keySet()){
                        ISOMsgDomainConfig config = mapconfig.get(k);
                        if (config.isVirtual() && StringUtils.isNotBlank(config.getRefvirtual())) {
                            // 使用第一个匹配的引用域的值来确定实际配置
                            for (Integer key : map.keySet()) {
                                if (map.get(key).getKey().equals(config.getRefvirtual())) {
                                    config = (ISOMsgDomainConfig) msgConfig.getBussinessConfigInfo().getDomainMap().get(String.valueOf(map.get(key).getDomainValue()));
                                    break;
                                }
                            }
                        }
                        try {

                            builder.build(config).installISOMsg(sb, config, map.get(k));
                        } catch (ISOException e) {
                            throw new MessageParseException("96", "sub-domain " + k + " could not be formatted", e);
                        }
                    }
                }
            }
        }


    }



}
