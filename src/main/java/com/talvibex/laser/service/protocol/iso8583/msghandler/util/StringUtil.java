/*
 * Byte-to-text helpers for message handling: decoding with the platform or a named charset,
 * zero-padding numbers to a fixed width, and logging bytes as bits or as spaced pairs of
 * characters.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class StringUtil {
	private static final OpenLogUtil logger = new OpenLogUtil(StringUtil.class);

	public static String getString(byte[] bytes) {
		String str = "";

		str = new String(bytes);

		return str;

	}

	/**
	 * An unknown charset name becomes a MessageParseException with code 96.
	 */
	public static String getString(byte[] bytes, String stringEncoding) {
		String str = "";
		try {
			str = new String(bytes, stringEncoding);
		} catch (UnsupportedEncodingException e) {
			throw new MessageParseException("96", " getString,stringEncoding=" + stringEncoding, e);
		}

		return str;
	}

	/**
	 * Logs each byte as eight bits, high bit first, split into nibbles: 0xA5 prints "1010 0101 ".
	 * The mask keeps sign extension of negative bytes out of the output.
	 */
	public static void printBytes(byte[] b) {

		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < b.length; j++) {
			for (int i = 7; i >= 0; i--) {
				int v = (b[j] >> i) & 0x01;

				sb.append(v);
				if (4 == i) {
					sb.append(' ');
				}
			}
			sb.append(' ');
		}
		logger.info(sb.toString());
	}

	public static String getASCIINumDomainString(int num, int length) {
		String numStr;
		numStr = String.valueOf(num);
		return getFixLengthString(numStr, length);
	}

	/**
	 * Left-pads with zeros: ("42", 5) gives "00042"; a longer string is returned unchanged, not
	 * cut.
	 */
	public static String getFixLengthString(String numStr, int length) {
		for (int i = numStr.length(); i < length; i++) {
			numStr = "0" + numStr;
		}
		return numStr;
	}
	
	/**
	 * Debug only. Converts the backing array from index 0 to the limit, since position(0) makes
	 * remaining() equal the limit, then restores the old position so the caller's buffer state is
	 * kept.
	 */
	public static void printWriteInfo(ByteBuffer byteBuffer, MsgContext isoMsgInfo) {
		if (!logger.isDebugEnabled()) {
			return;
		}
		int pos = byteBuffer.position();
		byteBuffer.position(0);
		String messageString = BCDASCIIUtil.fromBCDToASCIIString(byteBuffer.array(), 0, byteBuffer.remaining() * 2, true);
		byteBuffer.position(pos);
		StringBuffer sb = new StringBuffer();

		// Steps two characters at a time, following each pair with a space; the final pair gets no
		// trailing space.
		for (int i = 0; i < messageString.length() - 1; i++, i++) {
			if ((i + 2) < messageString.length()) {
				sb.append(messageString.substring(i, i + 2) + " ");
			} else {
				sb.append(messageString.substring(i));
			}
		}
		logger.debug("", sb.toString());
	}
}
