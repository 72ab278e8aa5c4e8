/*
 * Shared constants for the bank channel: the default channel address, transaction codes, the
 * request and response markers "01" and "02" used by PayBuilder.buildMessage, function flags,
 * internal route names and a fixed tenant code. As interface fields, all of them are public static
 * final.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

public interface Constant {
    /**
     * 平安通道地址
     */
    String URL = "http://203.0.113.10:7072";

    /**
     * 交易码
     */
    // 用户信息查询
    String FIND_USER = "1010";
    // 查询客户交易费用信息
    String CHECK_FEE = "1019";
    // 文件通知

    String FIlE_NOTICE = "1005";
    // 签到
    String SIGN_IN = "1330";
    // 资金从用户账户到平台账户的转账  消费接口
    String PAY_TO_PLAYTFORM = "1031";
    // 入会员流程
    String MEMBER_PAY = "1332";
    // 银行子账户费用充值接口
    String BANK_INPUT_FEE = "1310";
    // 银行子账户费用扣减接口
    String BANK_OUTPUT_FEE = "1312";
    // 入金到各银行子账户
    String ACCOUNT_PAY_IN = "1318";
    // 入金到各银行子账户确认
    String ACCOUNT_PAY_IN_COMFIRM = "1317";
    // 经销商注册
    String MEMBER_REG = "1303";

    // 报文标识
    String SERVER_TYPE_REQUEST = "01";
    String SERVER_TYPE_RESPONSE = "02";

    // 功能标识
    String FUNC_FLAG_1 = "1";
    String FUNC_FLAG_2 = "2";
    String FUNC_FLAG_3 = "3";

    // 资金冻结功能
    String FORZEN_USER = "1029";

    /**
     * Route names in the same dotted form that PinganServiceImpl passes to inInvoke.
     */
    String getUserByUserPhone = "um.user.getUserByUserPhone";
    String sendOpenUserinfo = "um.user.sendOpenUserinfo";
    String updateUser = "um.user.updateUser";

    /**
     * Stamped on the users and qualifications that PayBuilder1 creates; ChannelUserServiceImpl
     * reads its channel config with the same value.
     */
    String tenantCode = "2020021100000063";
}
