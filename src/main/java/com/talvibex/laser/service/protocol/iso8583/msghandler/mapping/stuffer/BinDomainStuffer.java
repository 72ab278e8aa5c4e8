/*
 * Maps a binary field between a jPOS ISOMsg and a domain object. Reading takes the field's bytes
 * out of the message and stores their BCDASCIIUtil conversion as the domain value. Writing puts a
 * BinDomain's byte array back into the message as a Java String.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class BinDomainStuffer extends DomainStuffer {

    @Override
    public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) {
        // isoMsg.getBytes returns the raw bytes of field index. The digit count passed on is twice
        // their length, two digits per byte, so a 3-byte field asks for 6 digits.
        byte[] value = isoMsg.getBytes(index);
        isoMsgDomain.setDomainValue(
                BCDASCIIUtil.fromBCDToASCII(value, 0, (value.length) * 2, true));

    }

    @Override
    public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            byte[] rescource) {
      
    }

    @Override
    public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
            String stringEncoding) throws ISOException {
        // The cast needs a BinDomain and throws ClassCastException for any other ISOMsgDomain; new
        // String in the next line decodes with the platform default charset.
        BinDomain bDomain = (BinDomain) isoMsgDomain;
        isoMsg.set(index, new String(bDomain.getByteArray()));
    }

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
	}

}
