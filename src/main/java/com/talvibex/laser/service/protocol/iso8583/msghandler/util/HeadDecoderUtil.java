/*
 * Splits the raw header bytes of a MsgHeadContext into fields described by a HeadConfig. Fields
 * are read in the iteration order of the config map, and each field's bytes are stored in the
 * context's values map under the same index.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgHeadContext;

import java.nio.ByteBuffer;
import java.util.Iterator;

public class HeadDecoderUtil {
	/**
	 * 把消息头解码
	 * 
	 * @param headConfig
	 *            消息头配置信息
	 * @param msgHeadContext
	 *            消息头上下文
	 */
	public static void decoder(HeadConfig headConfig,
			MsgHeadContext msgHeadContext) {

		if (msgHeadContext == null)
			return;

		if (headConfig == null)
			return;

		byte[] headbytes = msgHeadContext.getHead();
		ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);

		for (Iterator<Integer> it = headConfig.getConfigMap().keySet()
				.iterator(); it.hasNext();) {
			Integer index = it.next();
			HeadDomainConfig headDomainConfig = headConfig.getConfigMap().get(
					index);
			byte[] value = new byte[headDomainConfig.getLength()];
			// Each get moves the buffer forward by the field length, so the next field starts
			// where this one ended. A header shorter than the configured lengths makes get throw
			// BufferUnderflowException.
			byteBuffer.get(value);
			msgHeadContext.getValues().put(index, value);
		}
	}
}
