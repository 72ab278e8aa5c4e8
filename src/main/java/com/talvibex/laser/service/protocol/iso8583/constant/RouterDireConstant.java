package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 路由方向
 * 
 */
public class RouterDireConstant {

    // 与POS的连接标识
    public final static String POS = "4";

    // 发送CUPS标识
    public final static String CUPS = "5";
}
