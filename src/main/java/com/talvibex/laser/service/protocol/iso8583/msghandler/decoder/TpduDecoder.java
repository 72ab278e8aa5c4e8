/*
 * Reads the TPDU, when one is configured, from the buffer's current position and stores it as a
 * digit string on the msgContext property named by propertyName. With no TPDU configuration
 * nothing is read and 0 is returned.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.TPDUConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.nio.ByteBuffer;

/**
 * 若报文存在TPDU,则解译TPDU信息
 */
public class TpduDecoder extends GeneralDecoder {

	/**
	 * 处理报文的TPDU部分
	 * 
	 * @param buffer
	 *            报文内容
	 * @param msgConfig
	 *            配置对象
	 * @param msgContext
	 *            上下文
	 * @return 申对报文解码掉的字节数， 例如针对TPDU内容，解码掉的字节数为TPDU的长度
	 */
	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
                      MsgContext msgContext, String propertyName) {
		int sum = 0;
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		TPDUConfig tpduConfig = msgFrameConfig.getTpduConfig();
		if (tpduConfig != null) {
			int tpduLen = tpduConfig.getLength();
			byte[] tpduBuf = new byte[tpduLen];
			// This advances the buffer's position past the TPDU bytes.
			buffer.get(tpduBuf);
			// Each byte gives two digits, so a 5-byte TPDU becomes a 10-character string.
			byte[] tpdubytes = BCDASCIIUtil.fromBCDToASCII(tpduBuf, 0,
					tpduBuf.length * 2, true);
			sum = tpduLen;
			try {
				BeanUtils.setNameProperty(msgContext, propertyName,
						new String(tpdubytes));
			} catch (NoSuchFieldException e) {
				// A missing property is only printed, and the TPDU length is still returned.
				e.printStackTrace();
			}
		}

		return sum;
	}

}
