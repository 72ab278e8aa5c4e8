/*
 * Converts field 48 between a ComposeDomain and a JSON string of child fields, handing both
 * directions to ChildDomainUtil along with the usage child-domain and TLV configs.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.custom;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.BaseDomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ChildDomainUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

/**
 * 域48的处理转换器
 */
public class Domain48CupsConverter extends BaseDomainConverter<ComposeDomain, String> {

	@Override
	public String convert(ComposeDomain domain, Object datasource, MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
	      // Rendering reads no datasource values; only the field and the two configs are used.
	      return ChildDomainUtil.getChildDomainJsonStr(domain, msgUsageChildDomainConfig,msgTLVConfig);
	}

	@Override
	public ComposeDomain counter(String source, Object datasource, int index, MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {
		// The usage key is read by property name from the datasource bean, which must expose it as
		// a String, and is passed to the helper with the index and both configs.
		String usageKey = (String)BeanUtils.newForceGetProperty(datasource,"usageKey");
		return ChildDomainUtil.getUsageChildDomain(source, msgUsageChildDomainConfig, msgTLVConfig,index,usageKey);
	}

}
