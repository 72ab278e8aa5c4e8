/*
 * Encodes a frame in two passes: the length encoders are run to measure the body, the total is
 * stored on the context, and the main encoders then write into one buffer sized for the body plus
 * the length prefix.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;
import java.util.List;

public class FrameEncoder extends GeneralEncoder implements Encoder {

    /**
     * 帧包编码
     */
    @Override
    public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig, MsgContext msgContext) {
        List<Encoder> encoderForLengthList = getEncoderListForLength();
        List<Encoder> encoderList = getEncoderList();
        ByteBuffer byteBuffer = null;
        int msgLen = 0;
        if (encoderForLengthList != null) {
            for (Encoder encoder : encoderForLengthList) {
                ByteBuffer buffer = null;
                // Each length encoder gets a null buffer and must return a non-null one, or
                // remaining() throws NullPointerException.
                buffer = encoder.encode(buffer, msgConfig, msgContext);
                msgLen += buffer.remaining();
            }  
        }
        if (encoderList == null) {
            return null;
        }
        MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
        LenConfig lenConfig = msgFrameConfig.getLenConfig();
        msgContext.setMsgLen(msgLen);
        // For example, length parts of 20 and 30 bytes with a 4-byte length config give 50 + 4 =
        // 54 bytes.
        byte[] bytes = new byte[msgLen + lenConfig.getLength()];
        byteBuffer = ByteBuffer.wrap(bytes);
        for (Encoder encoder : encoderList) {
            ByteBuffer buffer=encoder.encode(byteBuffer, msgConfig, msgContext);
            byteBuffer.put(buffer);
        }
        // Returned without rewinding, so its position sits after the last byte written.
        return byteBuffer;
    }

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
	}
}
