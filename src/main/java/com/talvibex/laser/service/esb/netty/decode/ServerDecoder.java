/*
 * Frames messages that start with a two-byte BCD length header counting only the body, and returns
 * the header plus body as a ByteBuffer.
 */
package com.talvibex.laser.service.esb.netty.decode;

import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BCDUtil;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

public class ServerDecoder extends FrameDecoder{

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {

		int buflen = buffer.readableBytes();
		if (buflen < 2) return null;
		
		// getBytes with an absolute index does not move the reader index, so an incomplete frame's
		// header is read again on the next call.
		int temp = buffer.readerIndex();//获取当前读索引
        byte[] lenArray = new byte[2];	//两字节BCD长度头
        buffer.getBytes(temp, lenArray);//读取报文头
        byte[] lenAscIIArray = BCDASCIIUtil.fromBCDToASCII(lenArray, 0, lenArray.length*2, true);
        // Adds 2 for the header itself; for example, header bytes 0x01 0x23 give digits 0123, so
        // the frame is 123 + 2 = 125 bytes.
        int len = BCDUtil.bcdAsciiToInt(lenAscIIArray) + 2;
       
		if(len > buflen ) return null;	//报文还没有接收完毕
		
		byte[] bytes = new byte[len];
		// Consumes exactly one frame, leaving any following bytes for the next decode call.
		buffer.readBytes(bytes);	//tcp 服务层可以获取报文
		
		ByteBuffer newBuffer = ByteBuffer.wrap(bytes);
		
		return newBuffer;
	}

}
