/*
 * Moves a composite field between a jPOS ISOMsg and a ComposeDomain. Reading copies the field's
 * raw bytes unchanged into the domain value. Writing sets the field either as a String or as a
 * byte array, chosen by the composite content type in the field configuration.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:组合项填充器
 */
public class ComposeDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {
		// No decoding happens on this path; the bytes go into the domain exactly as the message
		// holds them.
		byte[] value = isoMsg.getBytes(index);
		isoMsgDomain.setDomainValue(value);
	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {
		// The cast needs a ComposeDomain; any other domain object throws ClassCastException before
		// the field is touched.
		ComposeDomain cpDomain = (ComposeDomain) isoMsgDomain;
		// content type 2: set the field as a string
		if (2 == domainConfig.getComposeContentType()) {
			// new String decodes with the platform default charset, while every other content
			// type, such as 0 or 1, passes the byte array itself to isoMsg.set.
			isoMsg.set(index, new String(cpDomain.getValue()));
		} else {
			isoMsg.set(index, cpDomain.getValue());
		}
	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		

	}
}
