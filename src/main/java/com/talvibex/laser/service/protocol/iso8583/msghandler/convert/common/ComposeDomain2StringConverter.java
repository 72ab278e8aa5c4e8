/*
 * Converts a composite message field to and from a string: convert delegates to
 * DomainUtil.getComposeDomainString, and counter wraps the bytes from ByteUtil.getBytes in a new
 * ComposeDomain at the given index, with its content size set to their count.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.common;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 组合域转换器
 *
 */
public class ComposeDomain2StringConverter extends BaseDomainConverter<ComposeDomain, String> {

    @Override
    public String convert(ComposeDomain source, Object datasource, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // Null in, null out; the helper is called only on a real field.
        if (source != null) {
            return DomainUtil.getComposeDomainString(source);
        }
        return null;
    }

    @Override
    public ComposeDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig, MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
        // Blank text yields null instead of an empty composite field.
        if (StringUtils.isBlank(source)) {
            return null;
        }
        ComposeDomain composeDomain = new ComposeDomain(index);
        composeDomain.setValue(ByteUtil.getBytes(source));
        // The size comes from getValue after setValue, so it counts the bytes the field holds, not
        // the characters of the string.
        composeDomain.setContentSize(composeDomain.getValue().length);
        return composeDomain;
    }

}
