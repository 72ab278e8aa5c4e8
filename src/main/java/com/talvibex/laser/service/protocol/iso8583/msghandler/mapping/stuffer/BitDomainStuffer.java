/*
 * Turns a raw byte array into a string of binary digits, eight characters per byte in array order.
 * The result is stored as the domain value and keyed by the property name from the field
 * configuration.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class BitDomainStuffer extends DomainStuffer {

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
		StringBuffer sb = new StringBuffer();
		// Integer.toBinaryString works on the byte widened to int: 0x05 gives "101", which
		// getFixLengthString brings to 8 characters, while a negative byte such as 0x80 is
		// sign-extended and yields 32 digits before sizing.
		for (byte b : rescource) {
			sb.append(StringUtil.getFixLengthString(Integer.toBinaryString(b), 8));
		}
		isoMsgDomain.setDomainValue(sb.toString());
		// The key comes from the configuration, so the value is found under the configured
		// property name and not under the field index.
		isoMsgDomain.setKey(domainConfig.getPropertyName());
		
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
	}

}
