/*
 * Converts in both directions between a StringDomain message field and its plain String value, as
 * one BaseDomainConverter implementation. The convert direction reads the field's stored value,
 * and the counter direction builds a new field at a caller-supplied index from a non-blank string.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * String转化器
 *
 */
public class StringDomain2StringConverter extends BaseDomainConverter<StringDomain, String> {

    /**
     * A null field gives null; otherwise the result is the field's value as stored, which can
     * itself be null.
     */
    @Override
    public String convert(StringDomain source, Object datasource, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        if (source != null) {
            return source.getValue();
        }
        return null;
    }

    /**
     * Blank input returns null. The new field gets the index that is passed in.
     */
    @Override
    public StringDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        if (StringUtils.isBlank(source)) {
            return null;
        }
        StringDomain stringDomain = new StringDomain(index);
        stringDomain.setValue(source);
        return stringDomain;
    }

}
