/*
 * Writes a string domain as a fixed-width text field of len characters, padding or cutting the
 * value to fit; byteSize is stored but write does not use it.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.StringDomain;

import java.nio.ByteBuffer;

public class ASCIIEncoder implements DomainEncoder {
	private int byteSize;
	
	public int getByteSize() {
		return byteSize;
	}

	public void setByteSize(int byteSize) {
		this.byteSize = byteSize;
	}

	/**
	 * 将域中的数据写入ByteBuffer,不足最大长度的数据右边补空格(0x20),超出的部分截断,返回所写入的数据长度
	 * 
	 * @param byteBuffter 被写入的ByteBuffer
	 * @param domain 域数据
	 * @param len 域的总长度
	 * @return int 所写入的数据长度
	 */
	@Override
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int len) {
		byte[] bytes = new byte[len];
		StringDomain stringDomain = (StringDomain)domain;
		String value = stringDomain.getValue();
		// Width is measured in characters, so len 5 turns "AB" into "AB   " and "ABCDEFG" into
		// "ABCDE".
		if (value.length() < len){
			int n = len - value.length();
			for (int i = 0; i < n; i++)
				value += " ";
		}else if (value.length() > len){
			value = value.substring(0, len);
		}
		bytes = value.getBytes();
		// put advances the buffer's position and throws BufferOverflowException if fewer bytes
		// remain than are written.
		byteBuffter = byteBuffter.put(bytes);
		return bytes.length;
	}

	@Override
	public void setComposeContentType(int type) {
		

	}

}
