/*
 * Decodes a variable-length field like LLLVarDecoder, but reads its length prefix as the hex text
 * of the prefix bytes parsed as a decimal number.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.domain;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class LLVarDecoder implements DomainDecoder{
	/**
	 * Means the same as in LLLVarDecoder: 1 is raw, 2 is packed BCD unpacked, and 3 is packed BCD
	 * kept raw; other values read nothing and store null.
	 */
	private int composeContentType;
	@Override
    public int read(ByteBuffer buffer,ISOMsgDomain domain, int headlen) {
		//1.先获取长度
        byte[] bcdBuf = new byte[headlen];   
        
        buffer.get(bcdBuf);          
        
       
        int domainlen=0;
        String lenStr = BCDUtil.byteToHexString(bcdBuf);
        // Prefix byte 0x19 gives "19" and a length of 19; a prefix containing a hex letter makes
        // Integer.valueOf throw NumberFormatException.
        domainlen = Integer.valueOf(lenStr);
        if (this.composeContentType >= 1 && this.composeContentType <= 3) {
            int contentLen = this.composeContentType == 1 ? domainlen : (domainlen + 1) / 2;
            // A negative length, or content longer than what remains, fails before the content is
            // read.
            if (domainlen < 0 || contentLen > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
        }

		byte[] obj = null;
        if (this.composeContentType == 2) {
            byte[] bcdContentBuf = new byte[(domainlen+1)/2];	       
            buffer.get(bcdContentBuf);         
            obj = BCDASCIIUtil.fromBCDToASCII(bcdContentBuf, 0, domainlen, false);                       
        } else if (this.composeContentType == 1) {
        	byte[] bcdContentBuf = new byte[domainlen];
          	buffer.get(bcdContentBuf);
            obj = bcdContentBuf;
        } else if (this.composeContentType == 3) {
            byte[] bcdContentBuf = new byte[(domainlen+1)/2];	        
            buffer.get(bcdContentBuf);            
            obj = bcdContentBuf;
        }

        domain.setDomainValue(obj);
        // With type 2 or 3, length 19 takes (19+1)/2 = 10 bytes, so a 1-byte prefix returns 11.
        return headlen + ((this.composeContentType == 2 || this.composeContentType == 3) ? (domainlen + 1) / 2 : domainlen);
	}
    public int getComposeContentType() {
		return composeContentType;
	}
	@Override
	public void setComposeContentType(int composeContentType) {
		this.composeContentType = composeContentType;
	}
}
