/*
 * Runs each child decoder in list order against the same buffer and keeps a running total of bytes
 * consumed. After every child it stores that total as the context's read length, so later decoders
 * know where to start. With no children it returns 0.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;

/**
 * 
 * 顶层帧调度报文解析
 */

public class FrameDecoder extends GeneralDecoder {

	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
			MsgContext msgContext, String propertyName) {
		int sum=0;
		if (getDecoderList() != null) {
			for (Decoder decoder : getDecoderList()) {
				int count = decoder.decode(buffer, msgConfig, msgContext, propertyName);
				sum += count;
				msgContext.setHasReadLen(sum);
			}
		}
		return sum;
	}

}
