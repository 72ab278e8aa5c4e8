/*
 * Contract for decoders that read bytes from a buffer into a message context and return the number
 * of bytes they consumed. A decoder may expose child decoders for composite decoding.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 解码接口
 * 
 */
public interface Decoder {
	public List<Decoder> getDecoderList();

	/**
	 * 解析buffer中的字节数据并将解析值赋予MsgContext对象中propertyName的属性
	 */
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
			MsgContext msgContext, String propertyName);
}
