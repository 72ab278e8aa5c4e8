/*
 * Carries a send reply: the message ID plus delivery record IDs, with Lombok-generated accessors.
 */
package com.talvibex.laser.service.potential.message;

import java.util.List;

import lombok.Data;

@Data
public class SendMessageResponse {

    /**
     * 消息ID
     */
    private Long messageId;

    /**
     * 投递记录ID列表
     */
    private List<Long> deliveryIds;
}
