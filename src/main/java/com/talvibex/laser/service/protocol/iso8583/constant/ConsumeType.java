package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 消费类型设置
 * 
 */
public class ConsumeType {

    // 一般订单消费
    public final static String orderConsume = "1";
}
