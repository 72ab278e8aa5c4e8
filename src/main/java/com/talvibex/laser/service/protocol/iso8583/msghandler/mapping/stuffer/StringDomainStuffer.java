/*
 * Handles text fields in four directions. Between a jPOS ISOMsg and a StringDomain, it decodes and
 * encodes with the supplied character encoding through StringUtil and ByteUtil. From a raw byte
 * array, it converts BCD to ASCII and keys the value by property name. Towards a caller-supplied
 * StringBuffer, it writes the value at a fixed width of twice the configured length.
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
public class StringDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {

		byte[] bytes = isoMsg.getBytes(index);
		// The write path below must get the same stringEncoding for a value read here to come back
		// as the same bytes.
		String value = StringUtil.getString(bytes, stringEncoding);

		isoMsgDomain.setDomainValue(value);

	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {

		StringDomain sDomain = (StringDomain) isoMsgDomain;
		// Sets the field as bytes, so the message holds the encoded form rather than a Java
		// String.
		isoMsg.set(index, ByteUtil.getBytes(sDomain.getValue(), stringEncoding));
	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		// The one-argument fromBCDToASCII takes the whole array, and new String then decodes with
		// the platform default charset.
		isoMsgDomain.setDomainValue(new String(BCDASCIIUtil.fromBCDToASCII(rescource)));
		isoMsgDomain.setKey(domainConfig.getPropertyName());
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		stringBuffer
				.append(StringUtil.getFixLengthString(sDomain.getValue(), domainConfig.getLength() * 2));
	}

}
