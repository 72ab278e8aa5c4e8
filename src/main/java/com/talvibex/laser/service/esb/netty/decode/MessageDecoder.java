/*
 * Splits the inbound byte stream into whole messages using the parser named by the channel's
 * config. The pipeline must be a Storable holding a SocketConfig under "socketConfig", whose
 * parser service id names a Spring bean. Each complete message is returned as a copied ByteBuffer,
 * or null is returned to wait for more bytes.
 */
package com.talvibex.laser.service.esb.netty.decode;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.netty.SocketConfig;
import com.talvibex.laser.service.esb.core.netty.Storable;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * 报文解码器
 *
 */
public class MessageDecoder extends FrameDecoder {

    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buff) throws Exception {

        SocketConfig cfg = (SocketConfig) ((Storable) channel.getPipeline()).getAttr("socketConfig");
        // 自定义解析报文的方法
        MessageParseService parser = (MessageParseService) SpringApplicationContextUtil.getBean(cfg.getParserSrvId());
        // The mark lets both wait paths restore the reader index, so the same bytes are
        // re-examined when more arrive.
        buff.markReaderIndex();
        // ----------------以下为自定义报文解析------------------
        // 只需要确定报文长度
        int length = parser.getPackLength(cfg.getRouterDire(), buff.toByteBuffer());

        if (length == -1) {
            // 不够长度头,需要继续等待
            buff.resetReaderIndex();
            return null;
        }
        if (buff.readableBytes() < length) {
            // 不够一条报文长度，需要继续等待
            buff.resetReaderIndex();
            return null;
        }

        // The length is the whole frame as reported by the parser, and the copy detaches the
        // message from Netty's accumulation buffer.
        byte[] bb = new byte[length];
        buff.readBytes(bb);
        return ByteBuffer.wrap(bb);
    }

}
