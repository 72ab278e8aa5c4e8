/*
 * Appends the fixed "fffe" and "40" and then the message type as the hex-text start of an stb
 * frame; StaFootEncoder later inserts the length right after "fffe". The ByteBuffer path returns
 * null.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;

/**
 * 
 * <p>
 * 	用于将stb帧头以ASCII字符编码到StringBuffer。
 * 
 *
 */
public class StaHeadEncoder extends GeneralEncoder implements Encoder{

	@Override
	public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig,
			MsgContext msgContext) {

		return null;
	}

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
		
		stringBuffer.append("fffe");
		stringBuffer.append("40");
		stringBuffer.append(msgContext.getType());
	}

}
