/*
 * Encodes the TPDU text from MsgContext as BCD bytes in a new ByteBuffer; the buffer passed in is
 * ignored and the StringBuffer variant appends nothing.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

public class TpduEncoder extends GeneralEncoder  implements Encoder{
	/**
	 * <p>
	 * 将ASCII格式的tpdu信息转换为BCD格式，并包装为新的二进制buffer。
	 * 
	 * @param byteBufer 未使用。
	 * @param msgConfig 当前交易类型的配置文件
	 * @param msgContext 要封装的和Ｍessage有关的内容。
	 * @return 包含tpdu信息的二进制buffer
	 * 
	 */
	@Override
	public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig,
			MsgContext msgContext) {
		// A context without a TPDU is not handled here: tpdu.length() throws a
		// NullPointerException, so callers must set it first.
		String tpdu = msgContext.getTpdu();
		byte[] tpduBytes = BCDASCIIUtil.fromASCIIToBCD(tpdu,0, tpdu.length(), false);
		return ByteBuffer.wrap(tpduBytes);
	}
	
	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
		
	}
}
