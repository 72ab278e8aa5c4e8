/*
 * Expands a BCD-packed POS head into ASCII digits and stores them as a string in the context
 * property named by propertyName, returning the head's byte count. When the configured fixed head
 * length is not positive, nothing is read and 0 is returned.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.HeadConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.nio.ByteBuffer;

/**
 * POS报文头解析
 */
public class PosHeadDecoder extends GeneralDecoder{

	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,MsgContext msgContext,
			String propertyName) {
		int sum=0;
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		HeadConfig headConfig = msgFrameConfig.getHeadConfig();
		if(headConfig.getHeadFixedLength()>0){
			// The whole backing array is taken as the head, so the caller must pass a buffer
			// holding exactly the head bytes. For example, 5 bytes become 10 digits.
			byte[] head = buffer.array();
			byte[] headbytes= BCDASCIIUtil.fromBCDToASCII(head, 0, head.length*2, true);
			sum +=head.length;
			try {
				BeanUtils.setNameProperty(msgContext, propertyName, new String(headbytes));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			boolean result = setProperty(msgContext, propertyName, new String(headbytes));
			if(!result){
				return -1;
			}
		}
		return sum;
	}
}
