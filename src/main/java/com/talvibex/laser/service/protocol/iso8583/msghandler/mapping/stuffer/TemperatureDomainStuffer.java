/*
 * Converts one length-style domain between its wire form and an integer domain value, applying a
 * fixed offset of 40 in both directions. Parsing unpacks the raw bytes as BCD digits and subtracts
 * the offset, while building adds the offset back and appends the sum as hex text to the outgoing
 * buffer.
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

/***
 * 
 * 修改与ISO8583协议,添加长度字段
 * 长度字段规则异于通用,长度值=值报文长度+40
 *
 */
public class TemperatureDomainStuffer extends DomainStuffer {

	public TemperatureDomainStuffer() {
	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg,
			ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain,
			int index, String stringEncoding) {
		
	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig,
			ISOMsgDomain isoMsgDomain, int index, String stringEncoding)
			throws ISOException {
	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig,
			ISOMsgDomain isoMsgDomain, int index, byte[] rescource) {
		// The whole byte array is unpacked at two digits per byte, so the bytes 0x75 give the
		// digits "75" and a msgLen of 75.
		int msgLen=  BCDUtil.bcdAsciiToInt(BCDASCIIUtil.fromBCDToASCII(rescource, 0,rescource.length * 2, true));
		
		// Continuing the example, a msgLen of 75 is stored as a domain value of 35, under the
		// configured property name.
		isoMsgDomain.setDomainValue(msgLen-40) ;
		isoMsgDomain.setKey(domainConfig.getPropertyName());
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer,
			ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		// The cast needs an IntegerDomain, and any other domain type throws ClassCastException. A
		// value of 20 becomes 60, whose hex text "3c" is passed to StringUtil.getFixLengthString
		// with width 2.
		IntegerDomain sDomain=(IntegerDomain)isoMsgDomain;
		int value=sDomain.getValue();
		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(value+40), 2));
	}
}
