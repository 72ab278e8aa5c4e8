/*
 * Handles text fields that carry one trailing filler character "f". Encoding to a caller-supplied
 * StringBuffer appends the value followed by "f". Decoding from raw bytes converts BCD to ASCII
 * and strips the last character. Between a jPOS ISOMsg and a StringDomain, the value moves with
 * the supplied encoding and no filler.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:
 * 
 * 字符串类型数据域填充器
 */
public class StringFDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {

		byte[] bytes = isoMsg.getBytes(index);
		String value = StringUtil.getString(bytes, stringEncoding);

		isoMsgDomain.setDomainValue(value);

	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		// drop the trailing "f" filler
		String res = new String(BCDASCIIUtil.fromBCDToASCII(rescource));
		 // Exactly one last character is dropped, whatever it is, so "1234f" becomes "1234". An
		 // empty conversion result makes substring throw StringIndexOutOfBoundsException.
		 isoMsgDomain.setDomainValue(res.substring(0, res.length() - 1));
		isoMsgDomain.setKey(domainConfig.getPropertyName());
	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {
		
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		// No filler is added on this path; only the StringBuffer output and the raw-byte input
		// deal with the "f".
		isoMsg.set(index, ByteUtil.getBytes(sDomain.getValue(), stringEncoding));

	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		// The value is appended as is, with no fixed-width sizing, then the filler: "123" becomes
		// the four-character "123f", which the raw-byte decoder above strips back to "123".
		stringBuffer.append(sDomain.getValue()).append("f");
	}

}
