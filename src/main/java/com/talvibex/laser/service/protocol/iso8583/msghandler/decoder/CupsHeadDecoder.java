/*
 * Reads a fixed-length message head from the buffer's current position and splits it into
 * per-field byte arrays stored in a MsgHeadContext. When the head marks a reject, a second head of
 * the same fixed length follows. That head is split the same way, and its reject code is copied
 * into the message context. decode returns the bytes consumed so that the calling frame decoder
 * can total them.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgHeadContext;

import java.nio.ByteBuffer;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * CUPS的报文头解析方式
 */
public class CupsHeadDecoder extends GeneralDecoder{
	private static final Logger logger = Logger
			.getLogger(CupsHeadDecoder.class);
	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,MsgContext msgContext,
			String propertyName) {
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		HeadConfig headConfig = msgFrameConfig.getHeadConfig();

		//通用报文头的解析
		MsgHeadContext headContext = new MsgHeadContext();
		// buffer.get advances the buffer position, so the reject head read below starts right
		// after the first head.
		int headLen = headConfig.getHeadFixedLength();
		byte[] head = new byte[headLen];
		buffer.get(head); // 读取报文头
		headContext.setHead(head);
		decoderHead(headConfig, headContext);
		
		//拒绝报文头解析
		if(headContext.isReject(headConfig)){
			MsgHeadContext rejectMsgHeadContext = new MsgHeadContext();
			int rejectHeadLen =headConfig.getHeadFixedLength();
			byte[] rejectHead = new byte[rejectHeadLen];
			buffer.get(rejectHead); 
			rejectMsgHeadContext.setHead(rejectHead);
			this.decoderHead(headConfig, rejectMsgHeadContext);
			// Example: with a 46-byte head, a reject message consumes 92 bytes.
			headLen +=rejectHeadLen;
			String rejectCode = rejectMsgHeadContext.getRejectCode(headConfig);
			msgContext.setRejectCode(rejectCode);
			logger.info("=========CUPS rejectCode:" + rejectCode);
			logger.info("=========CUPS rejectCode:" + rejectCode);
		}
		return headLen;
	}

	/**
	 * 解析头部信息
	 */
	public void decoderHead(HeadConfig headConfig, MsgHeadContext msgHeadContext){
		if(msgHeadContext==null || headConfig==null ){
			return ;
		}
		byte[] headbytes = msgHeadContext.getHead();
		ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);
		// Fields are cut in the key-set iteration order of the config map, so that map's ordering
		// fixes each field's offset. If the field lengths add up to more than the head,
		// ByteBuffer.get throws BufferUnderflowException.
		Set<Integer> set = headConfig.getConfigMap().keySet();
		for (Integer index : set) {
			HeadDomainConfig headDomainConfig = headConfig.getConfigMap().get(
					index);
			byte[] value = new byte[headDomainConfig.getLength()];
			byteBuffer.get(value);
			msgHeadContext.getValues().put(index, value);
		}

	}
	/**
	 * Static form of the same split, usable without an instance.
	 */
	public static void decoder(HeadConfig headConfig, MsgHeadContext msgHeadContext){
		if(msgHeadContext==null || headConfig==null ){
			return ;
		}
		byte[] headbytes = msgHeadContext.getHead();
		ByteBuffer byteBuffer = ByteBuffer.wrap(headbytes);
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
