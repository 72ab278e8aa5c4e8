package com.talvibex.laser.service.potential.message;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 发送消息请求, serialized whole under the key "request" of msg.messages.sendMessage.
 */
@Data
public class SendMessageRequest {

    /** 业务单据编号 */
    private String bizCode;

    /** 业务分类 */
    private String bizCategory;

    private String senderId;

    private String senderName;

    /** 消息模板编码 */
    private String templateCode;

    private String subject;

    /** 渲染后的内容 */
    private String content;

    /** 模板参数 */
    private Map<String, String> params;

    /** 投递渠道, 如 INBOX、EMAIL */
    private List<String> channels;

    private List<SimpleUserDTO> receivers;
}
