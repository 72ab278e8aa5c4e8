/*
 * Converts a binary domain's byte array with BCDASCIIUtil.fromASCIIToBCD and writes the result
 * into the ByteBuffer, reporting how many bytes it wrote; byteSize is stored but write does not
 * use it.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

/**
 * 二进制数据域的编码器
 * 
 *
 */
public class BinEncoder implements DomainEncoder {
	private int byteSize;
	
	public int getByteSize() {
		return byteSize;
	}

	public void setByteSize(int byteSize) {
		this.byteSize = byteSize;
	}

	/**
	 * 将域中ASCII格式的数据转换为BCD码格式写入ByteBuffer，返回所写入的数据长度
	 * 
	 * @param byteBuffter 被写入的ByteBuffer
	 * @param domain 域数据
	 * @param len 域的总长度
	 * @return int 所写入的数据长度
	 */
	@Override
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int len) {
		// len only sizes this array, which is replaced at once, so the field length never limits
		// or pads what is written.
		byte[] bytes = new byte[len];
		BinDomain binDomain = (BinDomain)domain;
		bytes = BCDASCIIUtil.fromASCIIToBCD(binDomain.getByteArray(), 0, binDomain.getByteArray().length, false);

		StringUtil.printBytes(bytes);

		// put advances the buffer position by the converted length.
		byteBuffter = byteBuffter.put(bytes);
		return bytes.length;
	}

	@Override
	public void setComposeContentType(int type) {
		
	}

}
