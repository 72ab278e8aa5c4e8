/*
 * Converts integer fields. From a jPOS ISOMsg, the field bytes are decoded with the given encoding
 * and stored as a String. From raw bytes, the BCD digits are turned into an int and keyed by the
 * property name. For output, the int is written as hex into a caller-supplied StringBuffer at
 * twice the configured byte length.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.IntegerDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class IntegerDomainStuffer extends DomainStuffer {

    @Override
    public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) {

        byte[] bytes = isoMsg.getBytes(index);
        // The value is stored as a String, not an int, unlike the raw-byte path below, which
        // stores the parsed number.
        String value = StringUtil.getString(bytes, stringEncoding);

        isoMsgDomain.setDomainValue(value);

    }

    @Override
    public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) throws ISOException {

    }

    @Override
    public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index, byte[] rescource) {
    	// Asks for twice as many digits as there are bytes, so a 2-byte field yields 4 digits,
    	// which BCDUtil.bcdAsciiToInt reads as one number.
    	int msgLen = BCDUtil.bcdAsciiToInt(BCDASCIIUtil.fromBCDToASCII(rescource, 0, (rescource.length) * 2, true));
        isoMsgDomain.setDomainValue(msgLen);
        
        isoMsgDomain.setKey(domainConfig.getPropertyName());
    }

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
		IntegerDomain integerDomain =(IntegerDomain)isoMsgDomain;
		// Width is length * 2 hex characters, two per byte: with length 2 and value 300,
		// toHexString gives "12c", brought to 4 characters. A negative value yields 8 hex
		// characters before sizing, and a null value fails on unboxing.
		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(integerDomain.getValue()), domainConfig.getLength() * 2));

	}

}
