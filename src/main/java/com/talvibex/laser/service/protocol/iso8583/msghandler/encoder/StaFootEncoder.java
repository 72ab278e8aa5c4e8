/*
 * Finishes an stb frame held as hex text: it inserts a two-character hex length after the first
 * four characters and then appends a CRC16 computed over everything from that point on.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.CRC16Util;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

/** stb帧：finish实现方法
 * <p>
 * 	用来使用asc格式的报文内容来计算校验码；
 * 
 * <p>
 * 	用来更新asc报文字符串中的长度字段。
 * 
 *
 */
public class StaFootEncoder extends GeneralEncoder implements Encoder{
	
	@Override
	public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig,
			MsgContext msgContext) {

		return null;
	}

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
		
		// The length is taken before insertion and counts bytes at two hex characters each, so 40
		// characters give 20, written "14"; a result longer than two characters is replaced by
		// "f0".
		String length = StringUtil.getFixLengthString(Integer.toHexString(stringBuffer.length()/2), 2);   // 2 位十六进制字符表示长度
		if (length.length() > 2)
			length = "f0";
		stringBuffer.insert(4, length);								// 插入长度到包头4位之后，修改报头。
		
		String str = stringBuffer.toString();
		String strcrc = CRC16Util.getCrc16(BCDASCIIUtil.fromASCIIToBCD(str.substring(4, str.length()).getBytes()));
		stringBuffer.append(strcrc);
	}

}
