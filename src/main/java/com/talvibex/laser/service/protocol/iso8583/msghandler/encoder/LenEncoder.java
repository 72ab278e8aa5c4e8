/*
 * Writes the stored message length as the length prefix, in a byte array sized by the length
 * config and formatted by its domain type.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.ByteBuffer;

public class LenEncoder extends GeneralEncoder implements Encoder {
	@Override
	public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig, MsgContext msgContext) {
		LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
		// Any other domain type returns this array untouched, e.g. two zero bytes for a length of
		// 2.
		byte[] msgLenBytes = new byte[lenConfig.getLength()];

		// Read from the context, so the total must be set before this runs, as MsgEncoder and
		// FrameEncoder do.
		int msgLen = msgContext.getMsgLen();
		// 2: BCD编码长度, 1: ASCII数字串长度
		if (lenConfig.getDomainType() == 2) {
			BCDUtil.intToBCD(msgLenBytes, msgLen);
		} else if (lenConfig.getDomainType() == 1) {
			String lenStr = StringUtil.getASCIINumDomainString(msgLen, lenConfig.getLength());
			msgLenBytes = lenStr.getBytes();
		}
		return ByteBuffer.wrap(msgLenBytes);
	}

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
	}
}
