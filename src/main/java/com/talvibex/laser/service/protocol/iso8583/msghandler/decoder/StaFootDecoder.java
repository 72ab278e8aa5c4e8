/*
 * Decodes the whole backing array of the buffer from BCD into an ASCII string and stores it as the
 * footer on msgContext.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.nio.ByteBuffer;

public class StaFootDecoder extends GeneralDecoder {
   
	@Override
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
                      MsgContext msgContext, String propertyName) {		
		String footBuf = new String(BCDASCIIUtil.fromBCDToASCII(buffer.array()));
		msgContext.setFootBuf(footBuf);
		// The consumed count is fixed at 2, whatever the buffer's size.
		return 2;
	}

}
