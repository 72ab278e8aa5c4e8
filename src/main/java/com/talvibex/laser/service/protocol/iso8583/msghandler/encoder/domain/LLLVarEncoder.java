/*
 * Writes a compound domain as a length header followed by its content. The header holds the
 * content's byte count as decimal digits converted to BCD, right-aligned in headlen bytes.
 * composeContentType, set beforehand through setComposeContentType, decides whether the content is
 * BCD-converted (2) or copied as is (1 or 3).
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

/**
 * 变长"LLL"数据域的编码器
 * <p>
 * 此编码器为复合域及配置子域的编码器。
 * 
 *
 */
public class LLLVarEncoder implements DomainEncoder {
	private int composeContentType;
	 
	/**
	 * 先写入BCD编码的长度头（不足头部长度时左边补0），再按composeContentType写入域数据，返回所写入的总长度
	 * 
	 * @param byteBuffter 被写入的ByteBuffer
	 * @param domain 域数据
	 * @param headlen 长度头的字节数
	 * @return int 所写入的数据长度
	 */
	@Override
	public int write(ByteBuffer byteBuffter, ISOMsgDomain domain, int headlen) {
		ComposeDomain composeDomain = (ComposeDomain)domain;
		int contentLength = composeDomain.getValue().length;
		String lengthStr = String.valueOf(contentLength);
		byte[] lengthBytes = lengthStr.getBytes();
		byte[] lenbytes = new byte[headlen];
		byte[] bytes = null;
		// 将长度按照BCD编码
		byte[] lenbytesBCD = BCDASCIIUtil.fromASCIIToBCD(lengthBytes, 0, lengthBytes.length, true);
		
		// Right-aligns the converted length: if it yields one byte and headlen is 2, that byte
		// goes to lenbytes[1] and lenbytes[0] stays zero; a result as long as headlen or longer is
		// used whole.
		if (lenbytesBCD.length < headlen){
			int j=lenbytesBCD.length - 1;
			for (int i=headlen-1; i >= 0; i-- ){
				if(j >=0 )
					lenbytes[i] = lenbytesBCD[j--];
			}
		}else{
			lenbytes = lenbytesBCD;
		}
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
