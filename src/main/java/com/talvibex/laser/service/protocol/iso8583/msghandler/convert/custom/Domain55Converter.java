/*
 * Converts field 55 between a ComposeDomain and a JSON string of its TLV items, using MsgTLVUtil
 * with the supplied TLV config in both directions; the datasource and the usage child-domain
 * config are ignored.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.custom;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgTLVUtil;

/**
 * 域55的处理转换器
 *
 */
public class Domain55Converter extends BaseDomainConverter<ComposeDomain, String> {

	@Override
	public String convert(ComposeDomain source, Object datasource, MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
		String jsonStr = MsgTLVUtil.getTLVObjStr(source, msgTLVConfig);
		return jsonStr;
	}

	@Override
	public ComposeDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
		// The TLV helper creates the new composite field at the given index from the JSON text.
		return MsgTLVUtil.getTLVComposeDomain(source,msgTLVConfig,index);
	}

}
