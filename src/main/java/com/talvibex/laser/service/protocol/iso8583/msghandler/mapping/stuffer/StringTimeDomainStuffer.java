/*
 * Converts date-time fields. To and from a jPOS ISOMsg, the StringDomain value passes as encoded
 * text. The raw-byte and StringBuffer paths use six fields in order: year within the century,
 * month, day, hour, minute and second. Encoding writes each field as two hex characters, and
 * decoding reads one byte per field, parses it in radix 16 and prints the number as two decimal
 * characters. The decoded string, such as "240315142530", has no separators, while the encoder
 * parses its input with the pattern "yyyy-MM-dd hh:mm:ss".
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.stuffer;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainStuffer;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.ByteUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * description:
 * 
 * 字符串时间填充器
 */
public class StringTimeDomainStuffer extends DomainStuffer {

	@Override
	public void stuffeIsoMsgDomain(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) {

		byte[] bytes = isoMsg.getBytes(index);
		String value = StringUtil.getString(bytes, stringEncoding);

		isoMsgDomain.setDomainValue(value);

	}

	@Override
	public void stuffeISOMsg(ISOMsg isoMsg, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			String stringEncoding) throws ISOException {
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		isoMsg.set(index, ByteUtil.getBytes(sDomain.getValue(), stringEncoding));

	}

	@Override
	public void stuffeIsoMsgDomain(ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain, int index,
			byte[] rescource) {
		
		byte[] y = new byte[1];
		// ByteBuffer.wrap with offset 0 and length 1 exposes one byte, and get copies it into y.
		// The six reads need rescource to hold at least 6 bytes, or wrap throws
		// IndexOutOfBoundsException; bytes after the sixth are ignored.
		ByteBuffer.wrap(rescource, 0, 1).get(y); // y

		byte[] mo = new byte[1];
		ByteBuffer.wrap(rescource, 1, 1).get(mo); // mo

		byte[] d = new byte[1];
		ByteBuffer.wrap(rescource, 2, 1).get(d); // d

		byte[] h = new byte[1];
		ByteBuffer.wrap(rescource, 3, 1).get(h); // h

		byte[] m = new byte[1];
		ByteBuffer.wrap(rescource, 4, 1).get(m); // m

		byte[] s = new byte[1];
		ByteBuffer.wrap(rescource, 5, 1).get(s); // s

		// Each field is read as a hex number and printed in decimal, undoing the encoder below:
		// minute 45 is written as "2d", and if the byte converts back to "2d", parsing in radix 16
		// gives 45. Characters that are not hex make Integer.parseInt throw NumberFormatException.
		String res = StringUtil.getFixLengthString(
				String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(y), 16)), 2) +
				StringUtil.getFixLengthString(
						String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(mo), 16)), 2)
				+ StringUtil.getFixLengthString(
						String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(d), 16)), 2)
				+ StringUtil.getFixLengthString(
						String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(h), 16)), 2)
				+ StringUtil.getFixLengthString(
						String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(m), 16)), 2)
				+ StringUtil.getFixLengthString(
						String.valueOf(Integer.parseInt(BCDASCIIUtil.fromBCDToASCIIString(s), 16)), 2);

		// The value is stored as a String keyed by property name, the same form the ISOMsg read
		// path above produces.
		isoMsgDomain.setDomainValue(res);
		isoMsgDomain.setKey(domainConfig.getPropertyName());
		
		
	}

	@Override
	public void stuffeISOMsg(StringBuffer stringBuffer, ISOMsgDomainConfig domainConfig, ISOMsgDomain isoMsgDomain) {
		
		StringDomain sDomain = (StringDomain) isoMsgDomain;
		String value = sDomain.getValue();
		// value must be text in the form given by this pattern for DateUtil to produce the date
		// that the Calendar reads.
		Date date = DateUtil.getDateToString(value, "yyyy-MM-dd hh:mm:ss");
		Calendar curr = Calendar.getInstance();
		curr.setTime(date);
		stringBuffer
				.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.YEAR) % 100), 2));

		stringBuffer
				.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.MONTH) + 1), 2));

		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.DATE)), 2));

		stringBuffer
				.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.HOUR_OF_DAY)), 2));

		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.MINUTE)), 2));

		// The six fields are appended in the same order the raw-byte decoder reads them, giving
		// twelve characters in all.
		stringBuffer.append(StringUtil.getFixLengthString(Integer.toHexString(curr.get(Calendar.SECOND)), 2));

	}
}
