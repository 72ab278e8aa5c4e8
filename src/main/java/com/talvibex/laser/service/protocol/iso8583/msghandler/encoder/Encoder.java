/*
 * Common contract for the encoders: each returns its part of the message as a ByteBuffer or writes
 * a text form to a StringBuffer, and can expose child encoder lists.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 报文内容编码接口，这个是报文编码的顶层接口。
 * 只有通过这个接口的实现才能对报文中的子域进行编码
 */
public interface Encoder {
    /**
     * 获取Encoder列表
     * @return
     */
    public List<Encoder> getEncoderList();
    /**
     * 获取Encoder列表
     * @return
     */
    public List<Encoder> getEncoderListForLength();

    /**
     * CupsHeadEncoder, FrameEncoder, ISOEncoder and LenEncoder ignore byteBufer and return a new
     * buffer.
     */
    public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig, MsgContext msgContext);
    
    /**
     * 将编码后的结果串写入StringBuffer中
     * @param stringBuffer
     * @param msgConfig
     * @param msgContext
     */
    public void encode(StringBuffer stringBuffer, MsgConfig msgConfig, MsgContext msgContext);
    
}
