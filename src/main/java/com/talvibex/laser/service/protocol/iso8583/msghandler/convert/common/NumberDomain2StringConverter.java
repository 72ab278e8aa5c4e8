/*
 * Converts a numeric message field to and from a string: convert delegates to
 * DomainUtil.getNumberDomainString, and counter stores the bytes from ByteUtil.getBytes as the
 * field's ASCII array at the given index.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * number转化器
 *
 */
public class NumberDomain2StringConverter extends BaseDomainConverter<NumberDomain, String> {

    @Override
    public String convert(NumberDomain source, Object datasource, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // A null field converts to null.
        if (source != null) {
            return DomainUtil.getNumberDomainString(source);
        }
        return null;
    }

    @Override
    public NumberDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // Blank text produces no field, so null goes back to the caller.
        if (StringUtils.isBlank(source)) {
            return null;
        }
        NumberDomain numberDomain = new NumberDomain(index);
        // Unlike the binary and composite converters, no content size is set here; the field keeps
        // only its ASCII bytes.
        numberDomain.setAsc2Array(ByteUtil.getBytes(source));
        return numberDomain;
    }

}
