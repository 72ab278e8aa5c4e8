/*
 * Reads the fixed-length message head when one is configured, taking the message type and body
 * length from single BCD bytes at fixed positions. The body decoder picks its field configuration
 * by the type set here.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.ByteBuffer;

public class StaHeadDecoder extends GeneralDecoder {

	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
                      MsgContext msgContext, String propertyName) {
		int sum = 0;
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		HeadConfig headConfig = msgFrameConfig.getHeadConfig();
		if (headConfig.getHeadFixedLength() > 0) {
			byte [] head=buffer.array();
			// Byte 2 holds the length and byte 4 the type, counted from the start of the backing
			// array.
			ByteBuffer msglen=ByteBuffer.wrap(head,2, 1);
			ByteBuffer msgtype=ByteBuffer.wrap(head, 4, 1);
			byte[] msglenbtye = new byte[1];
			msglen.get(msglenbtye);	
			byte[] msgtypebtye = new byte[1];
			msgtype.get(msgtypebtye);			
			msgContext.setType(StringUtil.getFixLengthString(
					new String(BCDASCIIUtil.fromBCDToASCIIString(msgtypebtye)),
					2));
			int msgLen = BCDUtil.bcdAsciiToInt(BCDASCIIUtil
					.fromBCDToASCII(msglenbtye, 0, msglenbtye.length * 2, true));
			// One BCD byte gives two digits, so 0x45 gives 45 and a stored length of 48.
			msgContext.setMsgLen(msgLen + 3);				
			// Every byte of the backing array is reported as consumed, not just the two bytes
			// read.
			sum += head.length;
		}		
		return sum;
	}
}
