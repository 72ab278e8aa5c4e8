/*
 * Writes a numeric domain's ASCII digits into a ByteBuffer as BCD, first making the digit count
 * even; byteSize is held but write does not read it.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.NumberDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

/**
 * 以 BCD 码格式的定长数据域的编码器
 * 
 *
 */
public class BCDEncoder implements DomainEncoder {
	private int byteSize;
	
	public int getByteSize() {
		return byteSize;
	}

	public void setByteSize(int byteSize) {
		this.byteSize = byteSize;
	}

	/**
	 * 将域中的数据转换为BCD码格式写入ByteBuffer,长度为奇数时左边补一个0，返回传入的长度
	 * 
	 * @param byteBuffter 被写入的ByteBuffer
	 * @param domain 域数据
	 * @param len 域的总长度
	 * @return int 传入的长度len
	 */
	@Override
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int len) {
		byte[] bytes = new byte[len];
		NumberDomain numberDomain = (NumberDomain)domain;
		String value = new String(numberDomain.getAsc2Array());

		// The test is true only for odd lengths: 3 digits give (4/2)=2 > 1, so "123" becomes
		// "0123", while 4 digits give 2 > 2, which is false.
		if ((value.length() + 1) / 2 > value.length() / 2){
			value = "0"+value;
		}
		
		bytes = BCDASCIIUtil.fromASCIIToBCD(value.getBytes(), 0, value.getBytes().length, false);
		StringUtil.printBytes(bytes);

		byteBuffter = byteBuffter.put(bytes);
		// The caller's len is returned unchanged, whatever number of bytes the conversion
		// produced.
		return len;

	}

	@Override
	public void setComposeContentType(int type) {
		
	}

}
