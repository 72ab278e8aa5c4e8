/*
 * Carries a hex-formatted string field between raw bytes and a StringDomain. Decoding turns the
 * incoming bytes straight into a String and keys it by the configured property name. Encoding runs
 * the string's bytes through BCDASCIIUtil.fromBCDToASCII and appends the result to a
 * caller-supplied StringBuffer, so the output's field order follows the order of calls.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:
 * 
 * HEX格式串填充器
 */
public class HexStringDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {
		
	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {

	}
	
	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		// new String uses the platform default charset and does no hex conversion, so the value
		// keeps the characters exactly as received.
		isoMsgDomain.setDomainValue(new String(rescource));
		isoMsgDomain.setKey(domainConfig.getPropertyName());
	}
	

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		// Both getBytes and new String use the platform default charset, and nothing pads or trims
		// the output to the configured length, so the appended width depends only on the value.
		stringBuffer.append(new String(BCDASCIIUtil.fromBCDToASCII(sDomain.getValue().getBytes())));
	}

}
