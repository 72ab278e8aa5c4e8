/*
 * Decodes a fixed-length field by unpacking each read byte into two ASCII digits, like BCDDecoder
 * but without printing.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

public class BinDecoder implements DomainDecoder{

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
	@Override
    public int read(ByteBuffer buffer,ISOMsgDomain domain,int len) {
	
		byte[] bcdBuf = new byte[len];
		
		buffer.get(bcdBuf);
		
   
		// The stored value is a byte array of 2 * len digits, while only len, the bytes read, is
		// returned.
		byte[] value = BCDASCIIUtil.fromBCDToASCII(bcdBuf, 0, len * 2, true);
		domain.setDomainValue(value);

		
        return len  ;
		 
		 
	}
	@Override
	public void setComposeContentType(int type) {
		
	}

}
