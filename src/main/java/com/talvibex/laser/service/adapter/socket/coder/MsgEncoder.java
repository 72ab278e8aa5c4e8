/*
 * Turns each outbound ByteBuffer into a Netty buffer without adding any framing or serialization.
 */
package com.talvibex.laser.service.adapter.socket.coder;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.serialization.ObjectEncoder;

public class MsgEncoder extends ObjectEncoder {

    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
        ByteBuffer byteBuffer = (ByteBuffer) msg;
        byteBuffer.position(0);// 保险起见还是将position归0
        // wrappedBuffer covers position to limit, so the whole buffer up to its limit is sent even
        // if it was read before.
        return ChannelBuffers.wrappedBuffer(byteBuffer);
    }
}
