/*
 * Spring component that wraps an order JSON string in an EventMessage for the order-state topic;
 * it builds messages exactly as the order-created event does.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.event;

import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.stereotype.Component;

/**
 * 发送订单更新状态的消息
 */

@Component
public class UpStateOrderMessageEvent extends BaseEvent<String> {

    private String topic = "ch.points.order.state";

    @Override
    public EventMessage<String> buildEventMessage(String orderJson) {
        // Each call gets a new 11-digit random numeric id and the current time.
        return new EventMessage<>(RandomStringUtils.randomNumeric(11), new Date(), orderJson);
    }

    @Override
    public String topic() {
        return topic;
    }
}
