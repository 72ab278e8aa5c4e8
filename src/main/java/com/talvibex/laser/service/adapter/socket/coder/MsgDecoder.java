/*
 * Splits the inbound byte stream into whole messages for a client channel. The parser bean named
 * in the pipeline's attributes measures each frame, and the frame is then handed on as a
 * ByteBuffer. The pipeline must be a Storable, which ClientPipelineFactory provides.
 */
package com.talvibex.laser.service.adapter.socket.coder;

import com.talvibex.laser.service.adapter.socket.support.Constants;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.netty.Storable;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

public class MsgDecoder extends FrameDecoder {

    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buff) throws Exception {
        Storable st = ((Storable) ctx.getPipeline());
        String dire = (String) st.getAttr(Constants.ROUTER_DIRE);
        String parserId = (String) st.getAttr(Constants.MSG_PARSE_SRV);
        MessageParseService parser = (MessageParseService) SpringApplicationContextUtil.getBean(parserId);
        buff.markReaderIndex();
        // The parser sees the readable bytes together with the routing direction and returns the
        // full frame length, or -1 when it cannot tell yet.
        int length = parser.getPackLength(dire, buff.toByteBuffer());
        // Returning null makes FrameDecoder wait for more bytes. Resetting to the mark keeps a
        // partial frame intact for the next attempt.
        if (length == -1) {
            buff.resetReaderIndex();
            return null;
        } else if (buff.readableBytes() < length) {
            buff.resetReaderIndex();
            return null;
        } else {
            byte[] bb = new byte[length];
            buff.readBytes(bb);
            return ByteBuffer.wrap(bb);
        }
    }
}
