/*
 * Reads the length prefix and stores the total frame length, the decoded value plus the prefix
 * size, in the context. Example: a 2-byte prefix decoding to 300 sets msgLen to 302 but reports
 * only 2 bytes consumed. If fewer than 2 bytes remain, it returns -1.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgLenUtil;

import java.nio.ByteBuffer;

/**
 * 消息长度解析
 */
public class LenDecoder extends GeneralDecoder {
	
	@Override
	public int decode(ByteBuffer byteBuffer, MsgConfig msgConfig,
			MsgContext msgContext, String propertyName) {
		LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
		if(byteBuffer.remaining()<lenConfig.getLength()){
			return -1;
		}
		int msgLen = MsgLenUtil.getMsgLenByDecoder(byteBuffer,msgConfig) +lenConfig.getLength();
		msgContext.setMsgLen(msgLen);
		boolean result = setProperty(msgContext, propertyName, msgLen);
		if(!result){
			return -1;
		}
		return lenConfig.getLength();
	}

}
