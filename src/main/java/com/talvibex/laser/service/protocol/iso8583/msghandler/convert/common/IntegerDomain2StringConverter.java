/*
 * Converts an integer-valued message field to its decimal text with String.valueOf, and parses
 * text back into an IntegerDomain at the given field index.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.IntegerDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 数值类型domain转化器
 *
 */
public class IntegerDomain2StringConverter extends BaseDomainConverter<IntegerDomain, String> {

    @Override
    public String convert(IntegerDomain source, Object datasource, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        if (source != null) {
            return String.valueOf(source.getValue());
        }
        return null;
    }

    @Override
    public IntegerDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // Blank text yields null rather than a zero-valued field.
        if (StringUtils.isBlank(source)) {
            return null;
        }
        IntegerDomain integerDomain = new IntegerDomain(index);
        // The text must be a decimal int: "42" gives 42, while "4a" or "3000000000" makes
        // Integer.valueOf throw NumberFormatException, which is not caught here.
        integerDomain.setValue(Integer.valueOf(source));
        return integerDomain;
    }

}
