/*
 * Completes a waiting synchronous call with the reply from a short-lived connection. Each
 * ByteBuffer frame from MsgDecoder is unpacked by the parser bean whose id is stored on the
 * pipeline. The body is converted to JSON inside an OutMessage, and that result is set on the
 * SyncInvokeFuture kept under the invokeFuture attribute. Channel exceptions complete the same
 * future with an error, so the caller is released on failure as well as on success. The future
 * must be stored on the pipeline before a reply or error arrives.
 */
package com.talvibex.laser.service.adapter.socket.handler;

import com.talvibex.laser.service.adapter.socket.support.Constants;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.netty.Storable;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.sync.SyncInvokeFuture;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.ByteBuffer;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

public class ShortDuplexHandler extends SimpleChannelHandler {

    private static final Logger logger = Logger.getLogger(ShortDuplexHandler.class);

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelClosed(ctx, e);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        super.exceptionCaught(ctx, e);
        Storable st = ((Storable) ctx.getPipeline());
        // With no future there is no caller to notify, so the error is only logged.
        SyncInvokeFuture future = (SyncInvokeFuture) st.getAttr(Constants.INVOKE_FUTURE);
        if (future == null) {
            logger.error("[ShortDuplex]processor can't be null！", e.getCause());
            return;
        }
        future.setDone(new OutMessage("ShortDuplex.processor.null", e.getCause()
            .getMessage()));
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        OutMessage out = new OutMessage();
        Storable st = ((Storable) ctx.getPipeline());
        String dire = (String) st.getAttr(Constants.ROUTER_DIRE);
        String parserId = (String) st.getAttr(Constants.MSG_PARSE_SRV);
        SyncInvokeFuture future = (SyncInvokeFuture) st.getAttr(Constants.INVOKE_FUTURE);
        MessageParseService parser = (MessageParseService) SpringApplicationContextUtil.getBean(parserId);
        // The future is checked only after the parser lookup, so a missing future leaves nothing
        // waiting and the reply is dropped.
        if (future == null) {
            logger.error("[ShortDuplex]attach can't be null！dire:" + dire);
            return;
        }
        try {
            TransMsg msg = parser.unpack(dire, (ByteBuffer) e.getMessage());
            // The unpacked body is assumed to be a Map and is serialized to JSON for the caller.
            out.setReObj(JsonUtil.buildNormalBinder()
                .toJson((Map) msg.getBody()));
            // A non-null error code from the parser still keeps the JSON body but marks the result
            // as an unpack error.
            if (msg.getErrCode() != null) {
                // 解包返回错误码
                out.setErrorCode(msg.getErrCode());
                out.setMsg("unpack msg error");
            }
        } catch (Exception ex) {
            logger.error("[ShortDuplex]messageReceived ex", ex);
            // Any failure during unpacking or conversion replaces the partial result with an error
            // OutMessage.
            out = new OutMessage("ShortDuplex.unpack.ex", ex.getMessage());
        } finally {
            // Running in finally guarantees the waiting caller is released whatever the outcome.
            future.setDone(out);
        }
    }

}
