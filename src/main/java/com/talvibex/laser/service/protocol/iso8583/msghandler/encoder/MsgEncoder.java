/*
 * Assembles a whole message from an ordered list of part encoders in two passes. The first adds up
 * the length of the parts marked as inside the message length and stores that total on the
 * context, so length and head encoders can read it; the second encodes every part and copies them
 * in list order into one buffer.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 整个报文的编码类
 */
public class MsgEncoder {

	private List<StructEncoder> structEncoderList;

	/**
	 * 编码
	 * @param msgConfig
	 * @param msgContext
	 * @return
	 */
	public ByteBuffer encode(MsgConfig msgConfig, MsgContext msgContext) {
		LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
		int sumLen = 0;
		ByteBuffer message = null;
		// With no encoder list set, encode returns null and encodeSta returns an empty string.
		if (getStructEncoderList() != null) {
			for (StructEncoder structEncoder : getStructEncoderList()) {
				if (structEncoder.isInMsgLength()) {
					int len = structEncoder.getLength();
					Encoder encoder = structEncoder.getEncoder();
					ByteBuffer byteBuffer = null;
					if (len > 0) {
						sumLen += len;
					} else {
						// Variable parts counted here are encoded again in the second pass, so
						// their output must not change between the two calls.
						byteBuffer = encoder.encode(byteBuffer, msgConfig, msgContext);
						if (byteBuffer != null) {
							sumLen += byteBuffer.remaining();
						}
					}
				}
			}
			msgContext.setMsgLen(sumLen);
			List<ByteBuffer> bufferList = new ArrayList<ByteBuffer>();

			for (StructEncoder structEncoder : getStructEncoderList()) {
				
				int len = structEncoder.getLength();
				Encoder encoder = structEncoder.getEncoder();

				byte[] bytes = null;
				ByteBuffer byteBuffer = null;
				if (len > 0) {
					bytes = new byte[len];
					byteBuffer = ByteBuffer.wrap(bytes);
					byteBuffer = encoder.encode(byteBuffer, msgConfig, msgContext);
					// A fixed-length part with no content keeps its counted slot, zero-filled.
					bufferList.add(byteBuffer != null ? byteBuffer : ByteBuffer.wrap(bytes));
				} else {
					byteBuffer = encoder.encode(byteBuffer, msgConfig, msgContext);
					if (byteBuffer != null) {
						bufferList.add(byteBuffer);
					}
				}
			}
			// Room is the counted length plus the length prefix, e.g. a 46-byte head and a
			// 200-byte body counted, with a 4-byte prefix not counted, give 46 + 200 + 4 = 250;
			// uncounted parts beyond that room make put throw BufferOverflowException.
			byte[] msgBytes = new byte[sumLen + lenConfig.getLength()];
			message = ByteBuffer.wrap(msgBytes);
			for (ByteBuffer byteBuffer : bufferList) {
				message.put(byteBuffer);
			}
			// Rewound so readers start at the first byte; the limit stays at capacity.
			message.position(0);
		}
		return message;
	}

	/**
	 * 编码，组装成格式化的字符串
	 */
	public String encodeSta(MsgConfig msgConfig, MsgContext msgContext) {
		StringBuffer strBuffer = new StringBuffer();
		if (getStructEncoderList() != null) {
			for (StructEncoder structEncoder : getStructEncoderList()) {		
				Encoder encoder = structEncoder.getEncoder();
				encoder.encode(strBuffer, msgConfig, msgContext);
			}
		}
		return strBuffer.toString();
	}
	
	public List<StructEncoder> getStructEncoderList() {
		return structEncoderList;
	}

	public void setStructEncoderList(List<StructEncoder> structEncoderList) {
		this.structEncoderList = structEncoderList;
	}
}
