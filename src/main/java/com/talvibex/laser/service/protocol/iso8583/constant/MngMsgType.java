package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 管理端报文类型
 * 
 */
public class MngMsgType {

    // 0500 结算交易
    public static final String settleRequest = "0500";
    // 0510 结算交易应答
    public static final String settleResponse = "0510";
    // 0800 登入
    public static final String loginRequest = "0800";
    // 0810 登入应答
    public static final String loginResponse = "0810";
    // 0820 登出
    public static final String logoutRequest = "0820";
    // 0830 登出应答
    public static final String logoutResponse = "0830";
    // 0320 结算信息发送类交易（上送付款人信息和收款人信息）
    public static final String settleUpRequest = "0320";
    // 0330 结算信息接收应答
    public static final String settleUpResponse = "0330";
}
