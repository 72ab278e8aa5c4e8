/*
 * Writes a compound domain as a length header followed by its content; composeContentType, set
 * through setComposeContentType, picks BCD conversion of the content (2) or a raw copy (1 or 3),
 * and the len argument is not used.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

/**
 * 变长"LL"数据域的编码器
 * <p>
 * 此编码器为复合域及配置子域的编码器。
 * 
 *
 */
public class LLVarEncoder implements DomainEncoder {
	private int composeContentType;
	
	/**
	 *  依赖于composeContentType
	 */
	@Override
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int len) {
		/** 编码长度值 */
		ComposeDomain composeDomain = (ComposeDomain)domain;
		int contentLength = composeDomain.getValue().length;
		String lengthStr = String.valueOf(contentLength);
		byte[] lengthBytes = lengthStr.getBytes();
		/** 长度头固定为1个字节 */
		byte[] lenbytes = new byte[1];
		byte[] bytes = null;
		// 将长度按照BCD编码
		BCDASCIIUtil.fromASCIIToBCD(lengthBytes, 0, lengthBytes.length, lenbytes, 0, true);
		// The conversion above fills lenbytes at offset 0 from the content's byte count in decimal
		// digits, so one byte carries two digits, and a 12-byte value gives the header digits 1
		// and 2.
		byteBuffter.put(lenbytes);

		if ( composeContentType == 2)
			bytes = BCDASCIIUtil.fromASCIIToBCD(composeDomain.getValue(), 0, composeDomain.getValue().length, false);
		else if ( composeContentType == 1)
			bytes = composeDomain.getValue();
		else if ( composeContentType == 3)
			bytes = composeDomain.getValue();
		
		byteBuffter.put(bytes);
		
		return bytes.length + lenbytes.length;

	}

	public int getComposeContentType() {
		return composeContentType;
	}

	@Override
	public void setComposeContentType(int composeContentType) {
		this.composeContentType = composeContentType;
	}

}
