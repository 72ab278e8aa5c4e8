/*
 * Splits the raw head bytes held in a MsgHeadContext into per-field byte arrays keyed by field
 * index, using each field's configured length. A null context or config does nothing.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgHeadContext;

import java.nio.ByteBuffer;
import java.util.Set;

/**
 * 头部解析类
 */
public class HeadDecoder {
	
	/**
	 * 解析头部信息
	 */
	public static void decoder(HeadConfig headConfig, MsgHeadContext msgHeadContext){
		if(msgHeadContext==null || headConfig==null ){
			return ;
		}
		byte[] headbytes = msgHeadContext.getHead();
		ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);
		// Offsets follow the key-set iteration order of the config map. If the lengths add up to
		// more than the head, ByteBuffer.get throws BufferUnderflowException.
		Set<Integer> set = headConfig.getConfigMap().keySet();
		for (Integer index : set) {
			HeadDomainConfig headDomainConfig = headConfig.getConfigMap().get(
					index);
			byte[] value = new byte[headDomainConfig.getLength()];
			byteBuffer.get(value);
			msgHeadContext.getValues().put(index, value);
		}

	}

}
