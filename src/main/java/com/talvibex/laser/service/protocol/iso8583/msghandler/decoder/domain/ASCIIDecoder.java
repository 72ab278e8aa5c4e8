/*
 * Decodes a fixed-length field by reading len bytes at the buffer's position and keeping them as a
 * UTF-8 String.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ASCIIDecoder  implements DomainDecoder{

	/*
	 * 域的字节数
	 */
	private int byteSize;
	public int getByteSize() {
		return byteSize;
	}
	public void setByteSize(int byteSize) {
		this.byteSize = byteSize;
	}
	/**
	 * byteSize plays no part here; the length comes only from len, which is also the return value.
	 */
	@Override
    public int read(ByteBuffer buffer, ISOMsgDomain domain,int len) {
	
		byte[] bcdBuf = new byte[len];	
		
		buffer.get(bcdBuf);				

		Object obj;
		try {
			obj = new String(bcdBuf,"UTF-8");
			domain.setDomainValue(obj);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return len ;		 
	}
	/**
	 * Content type has no effect on this decoder.
	 */
	@Override
	public void setComposeContentType(int type) {
		
	}

}
