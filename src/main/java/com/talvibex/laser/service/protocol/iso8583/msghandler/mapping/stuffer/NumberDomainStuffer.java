/*
 * Moves a numeric field between a jPOS ISOMsg and a NumberDomain. Reading takes the field as a
 * String and stores its bytes. Writing turns the domain's ASCII byte array back into a String and
 * sets the field.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:
 * 
 * 数字域填充器
 */
public class NumberDomainStuffer extends DomainStuffer {

    @Override
    public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) {
        String value = isoMsg.getString(index);
        // String.getBytes here uses the platform default charset, not the stringEncoding argument.
        isoMsgDomain.setDomainValue(value.getBytes());

    }

    @Override
    public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) throws ISOException {
        NumberDomain numberDomain = (NumberDomain) isoMsgDomain;
        // The cast needs a NumberDomain; new String decodes getAsc2Array with the platform default
        // charset.
        isoMsg.set(index,new String(numberDomain.getAsc2Array()));
    }

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
	}

}
