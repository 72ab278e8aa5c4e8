/*
 * Sends one message through a remote messaging action. sendMessage turns a SendMessageRequest into
 * JSON text, hands it to the inherited internalInvoke with the send action name, and parses the
 * returned text into a SendMessageResponse. The class keeps no state of its own beyond constant
 * action names.
 */
package com.talvibex.laser.service.potential.message;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class MessageService extends BaseServiceImpl {

    /** 获取收件箱消息 */
    private static final String ACTION_INBOX_MESSAGES = "msg.messages.getInboxMessages";

    /** 获取已发送消息 */
    private static final String ACTION_SENT_MESSAGES = "msg.messages.getSentMessages";

    /** 获取消息详情 */
    private static final String ACTION_MSG_DETAIL = "msg.messages.getMessageDetail";

    /** 标记消息已读 */
    private static final String ACTION_MARK_READ = "msg.messages.markAsRead";

    /** 批量标记消息已读 */
    private static final String ACTION_BATCH_MARK_READ = "msg.messages.batchMarkAsRead";

    /** 删除消息 */
    private static final String ACTION_DELETE_MESSAGE = "msg.messages.deleteMessage";

    /** 获取未读消息数量 */
    private static final String ACTION_UNREAD_COUNT = "msg.messages.getUnreadCount";

    /** 发送消息 */
    private static final String ACTION_SEND_MESSAGE = "msg.messages.sendMessage";

    public SendMessageResponse sendMessage(SendMessageRequest request) {
        Map<String, Object> map = new HashMap<>();
        // The whole request travels as one JSON string under the key "request", not as separate
        // map entries.
        map.put("request", JSONObject.toJSONString(request));
        String result = internalInvoke(ACTION_SEND_MESSAGE, map);
        // Reply fields named messageId and deliveryIds are mapped onto the response object.
        return JSONObject.parseObject(result, SendMessageResponse.class);
    }
}
