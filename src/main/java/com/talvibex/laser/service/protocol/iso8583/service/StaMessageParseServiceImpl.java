/*
 * Plays the same parse-service role for a frame that begins with a two-byte header and whose text
 * form starts with fffe, as tested by startWidth. getPackLength skips that header before reading
 * the length prefix. unpack rejects buffers without the leading pattern and decodes the rest
 * through MsgReader.readSta. pack encodes with MsgWriter.writeSta, producing a String body rather
 * than a ByteBuffer. An inbound heartbeat becomes a fixed msgType map checked by
 * DomainFieldCheckUtil, and an outbound one can also forward a device message asynchronously
 * through internalRouter.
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
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainFieldCheckUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.HBMUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgLenUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.TransMsgUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class StaMessageParseServiceImpl implements MessageParseService {

    private static final OpenLogUtil logger = new OpenLogUtil(StaMessageParseServiceImpl.class);

    private InternalRouter internalRouter;

    private MsgConfigManage msgConfigManage;

    /**
     * Returns header (2) plus prefix plus decoded body length, or -1 when there are fewer than two
     * bytes or too few for the prefix. For example, a 4-byte prefix decoding to 50 gives 2 + 4 +
     * 50 = 56. position(2) is absolute, so the frame must start at index 0 whatever the previous
     * position was, and afterwards the position sits just past the prefix.
     */
    @Override
    public int getPackLength(String routerDire, ByteBuffer byteBuffer) {
        if (routerDire == null || byteBuffer == null) {
            logger.error("[getPackLength]routerDire or buffer is null,dire:" + routerDire);
            return -1;
        }
        // Logs the whole backing array, not just the unread part, so the buffer must be
        // array-backed.
        logger.info(BCDASCIIUtil.fromBCDToASCIIString(byteBuffer.array()));
        int len = 0;
        byte[] lenArray = null;
        try {
            // skip the two-byte frame header
            if (byteBuffer.limit() < 2) {
                return -1;
            }
            byteBuffer.position(2);
            MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
            LenConfig lenConfig = msgConfig.getMsgFrameConfig().getLenConfig();
            if (byteBuffer.remaining() < lenConfig.getLength()) {
                return -1;
            }
            lenArray = new byte[lenConfig.getLength()];
            byteBuffer.get(lenArray, 0, lenConfig.getLength());

            len = MsgLenUtil.getMsgLen(ByteBuffer.wrap(lenArray), msgConfig) + lenConfig.getLength() + 2;
        } catch (Exception e) {
            String messageString = BCDASCIIUtil.fromBCDToASCIIString(byteBuffer.array(), 0,
                    byteBuffer.remaining() * 2, true);
            logger.error("",
                    " unpack ex,dire=" + routerDire + ",lenData=" + BCDASCIIUtil.fromBCDToASCIIString(lenArray) + ",message=" + messageString);
            throw new MessageParseException("96", " unpack ex", e);
        }
        logger.info("buffer data total len:" + byteBuffer.remaining() + ",parser length:" + len);
        return len;
    }

    /**
     * Missing input returns null here instead of throwing.
     */
    @Override
    public TransMsg pack(String routerDire, String sendType, Object obj, String respCode) {
        if (routerDire == null || (!"HBM".equals(sendType) && obj == null)) {
            return null;
        }

        long current = System.currentTimeMillis();
        String messsasge = null;
        TransMsg transMsg = new TransMsg();

        if ("HBM".equals(sendType)) {
            messsasge = HBMUtil.getStaHBMMessage();
            transMsg.setSendType(sendType);
            transMsg.setBody(messsasge);
            // 发送请求
            TransMsg tsmsg = (TransMsg) obj;
            if (tsmsg != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("map", JsonUtil.buildNormalBinder().toJson((Map<String, Object>) tsmsg.getBody()));
                internalRouter.inAsyncInvoke("dev.device.autoDeviceMsg", "1.0", routerDire, map);
            }
        } else {
            // req or res
            ReadBean readBean = new ReadBean();
            // The uuid comes from the object's deviceCode property; no message token or forward
            // API code is copied from readBean on this path.
            transMsg.setUuid((String) BeanUtils.newForceGetProperty(obj, "deviceCode"));
            MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
            try {
                messsasge = MsgWriter.writeSta(msgConfig, readBean, obj, internalRouter, respCode, "RES".equals(sendType));
            }catch (MessageParseException e) {
                throw e;
            }catch (Exception e) {
                throw new MessageParseException("96", " MsgWriter.write exception ,routerDire=" + routerDire, e);
            }

            transMsg.setRouterDire(routerDire);
            transMsg.setSendType(sendType);
            transMsg.setBody(messsasge);
        }
        logger.warn(null,
                "[pack]pack msg spend times:" + (System.currentTimeMillis() - current) + ",dire:" + routerDire + ",msg:" + messsasge);
        return transMsg;

    }

    /**
     * Throws for a null argument or a backing array shorter than six bytes, and returns null
     * rather than throwing when the data does not start with fffe. A heartbeat yields body
     * {"msgType":"0e"} with response code "30" when DomainFieldCheckUtil rejects the request
     * domain, and null otherwise. Any other frame goes through MsgReader.readSta, and its response
     * code is used if set. Exceptions during detection or reading are rewrapped with code "96".
     */
    @Override
    public TransMsg unpack(String routerDire, ByteBuffer buffer) {
        if (routerDire == null || buffer == null || buffer.array().length < 6) {
            throw new MessageParseException("96", "routerDire/ buffer  is null, routerDire=" + routerDire);
        }

        if (!startWidth(buffer, "fffe")) {
            return null;
        }

        long current = System.currentTimeMillis();
        MsgConfig msgConfig = (MsgConfig) msgConfigManage.getConfigMap().get(routerDire);
        ReadBean readBean = null;
        TransMsg transMsg = null;
        String jsonStr = "";

        // a response code read from the message takes priority
        String respCode = null;
        try {
            if (HBMUtil.isStaHBMMessage(msgConfig, buffer)) {
                Map<String, Object> map = new HashMap<>();
                map.put("msgType", "0e");
                jsonStr = JsonUtil.buildNormalBinder().toJson(map);
                if (!DomainFieldCheckUtil.checkRequestDomain(buffer)) {
                    respCode = "30";
                }
                return TransMsgUtil.getTransMsg(jsonStr, new ReadBean(), routerDire, "HBM", respCode);
            }
            readBean = MsgReader.readSta(buffer, msgConfig, internalRouter, routerDire);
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

    /**
     * Converts the entire backing array with BCDASCIIUtil and tests whether the text starts with
     * hex either as given or fully upper-cased, so mixed-case text such as FfFe matches neither.
     * The buffer position is ignored, so only a frame starting at index 0 is seen.
     */
    public boolean startWidth(ByteBuffer buffer, String hex) {
        String source = BCDASCIIUtil.fromBCDToASCIIString(buffer.array());
        if (source != null && (source.startsWith(hex) || source.startsWith(hex.toUpperCase()))) {
            return true;
        }
        return false;
    }
}
