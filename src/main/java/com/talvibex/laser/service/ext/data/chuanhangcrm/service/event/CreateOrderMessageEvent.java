/*
 * Spring component that wraps an order JSON string in an EventMessage for the order-created topic,
 * using an 11-digit random numeric id and the current time.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.event;

import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.stereotype.Component;

/**
 * 发送订单生成的消息
 */
@Component
public class CreateOrderMessageEvent extends BaseEvent<String> {

    private String topic = "ch.points.order.created";

    @Override
    public EventMessage<String> buildEventMessage(String orderJson) {
        // The id is drawn afresh on each call, with no check against earlier ids.
        return new EventMessage<>(RandomStringUtils.randomNumeric(11), new Date(), orderJson);
    }

    @Override
    public String topic() {
        return topic;
    }
}
