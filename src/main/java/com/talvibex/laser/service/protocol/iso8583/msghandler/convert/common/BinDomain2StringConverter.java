/*
 * Converts a binary message field to and from its string form: convert renders a BinDomain through
 * DomainUtil.getBinDomainString, while counter builds a BinDomain for the given field index from
 * the bytes ByteUtil.getBytes returns for the string.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * BINARY转码转换器
 *
 */
public class BinDomain2StringConverter extends BaseDomainConverter<BinDomain, String> {

    @Override
    public String convert(BinDomain source, Object datasource, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // A missing field converts to null, not to an empty string.
        if (source != null) {
            return DomainUtil.getBinDomainString(source);
        }
        return null;
    }

    @Override
    public BinDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // Blank input produces no field; the caller gets null.
        if (StringUtils.isBlank(source)) {
            return null;
        }
        BinDomain binDomain = new BinDomain(index);
        binDomain.setDomainValue(ByteUtil.getBytes(source));
        // The content size is read back from the stored byte array, so it matches the bytes the
        // field now holds.
        binDomain.setContentSize(binDomain.getByteArray().length);
        return binDomain;
    }

}
