/*
 * Cuts the message into consecutive slices, one per StructDecoder, and hands each slice to that
 * struct's decoder. A slice starts at the context's read length. Its size is the configured
 * length, or the rest of the frame when that length is not positive. Afterwards the read length
 * advances by the configured length or by the decoder's count.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 
 * 详细文的解析调度
 */

public class MsgDecoder {
private List<StructDecoder> structDecoderList ;
	public int decode(ByteBuffer buffer, MsgConfig msgConfig,
			MsgContext msgContext) {
		int sum=0;
		if(getStructDecoderList()!=null){
			for(StructDecoder structDecoder : getStructDecoderList()){
				int len = structDecoder.getLength();
				Decoder decoder = structDecoder.getDecoder();
				String propertyName = structDecoder.getPropertyName();
				int sumReadLen = msgContext.getHasReadLen();
				int msgLen = msgContext.getMsgLen();
				byte[] bytes = null;
				int handleLen =0;
				if(len>0){
					handleLen=len;
				}else{
					// Example: with msgLen 302, a 2-byte prefix and a 46-byte head leave the read
					// length at 48, so the remainder slice is 302 - 48 = 254 bytes.
					handleLen = msgLen-sumReadLen;
				}
				int dataPosition = sumReadLen;
				if(dataPosition<0){
					dataPosition=0;
				}
				// A negative length, or a slice past the buffer limit, aborts with response code
				// "96".
				if(handleLen<0 || dataPosition>buffer.limit() || handleLen>buffer.limit()-dataPosition){
					throw new MessageParseException("96","MsgDecoder decode, invalid length=" + handleLen);
				}
				bytes = new byte[handleLen];
				buffer.position(dataPosition);
				buffer.get(bytes, 0, handleLen);
				ByteBuffer targetBuffer = ByteBuffer.wrap(bytes);
				int count = decoder.decode(targetBuffer, msgConfig, msgContext, propertyName);
				if(len>0){
					sum+=len;
				}else{
					sum+=count;
				}
				msgContext.setHasReadLen(sumReadLen + (len>0 ? len : count));
				
			}
		}
		return sum;
	}
	public List<StructDecoder> getStructDecoderList() {
		return structDecoderList;
	}
	public void setStructDecoderList(List<StructDecoder> structDecoderList) {
		this.structDecoderList = structDecoderList;
	}


}
