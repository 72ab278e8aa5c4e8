/*
 * Turns length-prefixed frames into TransMsg objects and back for one routing direction at a time,
 * looking up that direction's MsgConfig in MsgConfigManage on each call. getPackLength reads the
 * length prefix to tell the caller how many bytes make up one whole frame. unpack then decodes
 * such a frame through MsgReader, and pack encodes an outgoing object through MsgWriter.
 * Heartbeats ("HBM") bypass the configured codec in both directions and go through HBMUtil. Both
 * collaborators are injected by setter and must be set before any non-heartbeat call, because
 * those paths dereference them.
 */
package com.talvibex.laser.service.protocol.iso8583.service;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.LenConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgReader;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgWriter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.HBMUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgLenUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.TransMsgUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class MessageParseServiceImpl implements MessageParseService {

    private static final OpenLogUtil logger = new OpenLogUtil(MessageParseServiceImpl.class);

    private InternalRouter internalRouter;

    private MsgConfigManage msgConfigManage;


    /**
     * Returns the whole frame size with the prefix included, or -1 when an argument is null or
     * fewer bytes remain than the configured prefix length, so the caller can wait for more data.
     * For example, a 4-byte prefix that decodes to 120 gives 124. The prefix is read with a
     * relative get, so the buffer position ends just past it, and the caller must account for that
     * before reusing the buffer.
     */
    @Override
    public int getPackLength(String routerDire, ByteBuffer byteBuffer) {
        if (routerDire == null || byteBuffer == null) {
            logger.error("[getPackLength]routerDire or buffer is null,dire:" + routerDire);
            return -1;
        }

        int len = 0;
        byte[] lenArray = null;
        try {
            MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
            LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
            if (byteBuffer.remaining() < lenConfig.getLength()) {
                return -1;
            }
            lenArray = new byte[lenConfig.getLength()];
            byteBuffer.get(lenArray);

            len = MsgLenUtil.getMsgLen(ByteBuffer.wrap(lenArray), msgConfig) + lenConfig.getLength();
        } catch (Exception e) {
            String messageString = BCDASCIIUtil.fromBCDToASCIIString(byteBuffer.array(), 0,
                    byteBuffer.remaining() * 2, true);
            logger.error("",
                    " unpack ex,dire=" + routerDire + ",lenData=" + BCDASCIIUtil.fromBCDToASCIIString(lenArray) + ",message=" + messageString);
            throw new MessageParseException("96", " unpack ex", e);
        }
        // remaining() is measured here after the prefix was consumed, so it is not the original
        // buffer size.
        logger.info("buffer data total len:" + byteBuffer.remaining() + ",parser length:" + len);
        return len;
    }

    /**
     * Only a heartbeat may be packed without an object; a null routerDire, or a null obj for any
     * other type, fails with code "96".
     */
    @Override
    public TransMsg pack(String routerDire, String msgType, Object obj, String respCode) {
        if (routerDire == null || ("HBM".equals(msgType) == false && obj == null)) {
            throw new MessageParseException("96", "routerDire/ obj  is null, routerDire=" + routerDire);
        }

        long current = System.currentTimeMillis();
        ByteBuffer messsasge = null;
        TransMsg transMsg = new TransMsg();

        if ("HBM".equals(msgType)) {
            messsasge = HBMUtil.getHBMMessage();
            transMsg.setSendType(msgType);
            transMsg.setBody(messsasge);
        } else {
            // req or res
            ReadBean readBean = new ReadBean();
            // A fresh ReadBean goes to the writer and is read back afterwards for the message
            // token and forward API code, so whatever MsgWriter stores on it ends up on the
            // TransMsg. The last argument is true only for msgType "RES".
            MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
            try {
                messsasge = MsgWriter.write(msgConfig, readBean, obj, internalRouter, respCode, "RES".equals(msgType));
            }catch (MessageParseException e) {
                throw e;
            }catch (Exception e) {
                
                throw new MessageParseException("96", " MsgWriter.write exception ,routerDire=" + routerDire, e);
            }

            transMsg.setMsgToken(readBean.getMsgToken());
            transMsg.setFwdApiCode(readBean.getInFowardApiCode());
            transMsg.setRouterDire(routerDire);
            transMsg.setSendType(msgType);
            transMsg.setBody(messsasge);
        }

        // Logs the packed bytes for both heartbeat and codec output, which relies on the buffer
        // having an accessible backing array.
        String msg = BCDASCIIUtil.fromBCDToASCIIString(messsasge.array(), 0, messsasge.remaining() * 2, true);
        logger.warn(null,
                "[pack]pack msg spend times:" + (System.currentTimeMillis() - current) + ",dire:" + routerDire + ",msg:" + msg);
        return transMsg;
    }

    /**
     * Heartbeats short-circuit to an empty JSON object body with type "HBM" and no response code.
     * Otherwise, the ReadBean from MsgReader supplies the body (its sendBean serialised to JSON),
     * the send type and, when set, the response code. Every exception during detection or reading,
     * MessageParseException included, is rewrapped with code "96".
     */
    @Override
    public TransMsg unpack(String routerDire, ByteBuffer buffer) {
        if (routerDire == null || buffer == null) {
            throw new MessageParseException("96", "routerDire/ buffer  is null, routerDire=" + routerDire);
        }

        long current = System.currentTimeMillis();
        MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
        ReadBean readBean = null;
        TransMsg transMsg = null;
        String jsonStr = "";

        // a response code read from the message takes priority
        String respCode = null;
        try {
            if (HBMUtil.isHBMMessage(msgConfig, buffer)) {
                jsonStr = JsonUtil.buildNormalBinder().toJson(new HashMap<String, Object>());
                return TransMsgUtil.getTransMsg(jsonStr, new ReadBean(), routerDire, "HBM", respCode);
            }
            readBean = MsgReader.read(buffer, msgConfig, internalRouter, routerDire);
            if (readBean.getRespondCode() != null) {
                respCode = readBean.getRespondCode();
            }
        } catch (Exception e) {

            throw new MessageParseException("96", " MsgReader.read exception ,routerDire=" + routerDire, e);
        }
        jsonStr = JsonUtil.buildNormalBinder().toJson(readBean.getSendBean());
        logger.debug("",
                "[unpack]unpack msg spend time:" + (System.currentTimeMillis() - current) + ",dire:" + routerDire);
        transMsg = TransMsgUtil.getTransMsg(jsonStr, readBean, routerDire, readBean.getSendType(), respCode);
        return transMsg;
    }

    public void setInternalRouter(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    public void setMsgConfigManage(MsgConfigManage msgConfigManage) {
        this.msgConfigManage = msgConfigManage;
    }

}
