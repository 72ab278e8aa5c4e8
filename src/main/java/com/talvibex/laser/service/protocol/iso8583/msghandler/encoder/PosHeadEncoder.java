/*
 * Converts the MsgContext head string to BCD bytes and wraps them in a new ByteBuffer; the buffer
 * passed in is ignored and the StringBuffer variant appends nothing.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

public class PosHeadEncoder extends GeneralEncoder  implements Encoder{
	/**
	 * <p>
	 * 将head的ascii字符串转换为BCD格式的byte数组。
	 * 
	 */
	@Override
	public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig,
			MsgContext msgContext) {
		String headBuf = msgContext.getHeadBuf();
		// No head in the context means no head segment: null is returned instead of an empty
		// buffer, so callers must handle null.
		if (headBuf == null)
		    return null;
		
		byte[] head = BCDASCIIUtil.fromASCIIToBCD(headBuf,0, headBuf.length(), false);
		
		return ByteBuffer.wrap(head);
	}

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
		
	}
}
