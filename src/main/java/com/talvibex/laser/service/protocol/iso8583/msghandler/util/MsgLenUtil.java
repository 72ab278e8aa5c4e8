/*
 * Reads the message length from the length field at the front of a frame, as described by the
 * frame's LenConfig. Domain type 2 treats the field as BCD, domain type 1 as text digits in the
 * configured radix, and any other type yields 0.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.ByteBuffer;

public class MsgLenUtil {

	/**
	 * 获取消息的字符串长度。
	 * 
	 * @param byteBuffer 
	 * 				未解码的数据流。
	 * @param msgConfig 
	 * 				消息配置。
	 * @return 消息体长度，不包含消息长度域的长度
	 */
	public static int getMsgLen(ByteBuffer byteBuffer, MsgConfig msgConfig) {
		int msgLen = 0;
		LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
		
		// getMsgLen rewinds to the start and reads getLength bytes, leaving the buffer positioned
		// just after the length field.
		byteBuffer.position(0);
		
		byte[] lenArray = new byte[lenConfig.getLength()];
		
		byteBuffer.get(lenArray);
		
		if (lenConfig.getDomainType() == 2){
			// BCD编码的长度
			byte[] lenAscIIArray = BCDASCIIUtil.fromBCDToASCII(lenArray, 0,
					lenArray.length * 2, true);
			msgLen = BCDUtil.bcdAsciiToInt(lenAscIIArray);
		}else if (lenConfig.getDomainType() == 1){
			// 字符形式的长度
			String lenStr = new String(lenArray);
			// For example, the text 0123 with radix 0 gives 123, and 00FF with radix 16 gives 255.
			if(lenConfig.getRadix() != 0) msgLen = Integer.parseInt(lenStr, lenConfig.getRadix());
			else msgLen = Integer.parseInt(lenStr);
		}
		return msgLen;
	}
	
	/**
	 * 获取消息的字符串长度。
	 * 
	 * @param byteBuffer 
	 * 				长度域数据。
	 * @param msgConfig 
	 * 				消息配置。
	 * @return 消息体长度，不包含消息长度域的长度
	 */
	public static int getMsgLenByDecoder(ByteBuffer byteBuffer, MsgConfig msgConfig) {
		int msgLen = 0;
		LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
		
		// array() returns the whole backing array regardless of position and limit, so the buffer
		// must hold exactly the length field.
		byte[] lenArray = byteBuffer.array();
		
		if (lenConfig.getDomainType() == 2){
			// BCD编码的长度
			byte[] lenAscIIArray = BCDASCIIUtil.fromBCDToASCII(lenArray, 0,
					lenArray.length * 2, true);
			msgLen = BCDUtil.bcdAsciiToInt(lenAscIIArray);
		}else if (lenConfig.getDomainType() == 1){
			// 字符形式的长度
			String lenStr = new String(lenArray);
			// A radix of 0 means decimal, as in getMsgLen.
			if(lenConfig.getRadix() != 0) msgLen = Integer.parseInt(lenStr, lenConfig.getRadix());
			else msgLen = Integer.parseInt(lenStr);
		}
		return msgLen;
	}

}
