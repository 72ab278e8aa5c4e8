/*
 * Fixed set of pay-trade error constants, each pairing a short numeric-string code with a Chinese
 * description that callers read through getCode and getDesc.
 */
package com.talvibex.laser.service.paytradeengine.exception.enums;

/**
 * 生态支付交易异常错误码枚举
 * <p> 封装生态支付交易所有异常错误码返回类
 */

public enum BusinessErrorCode {

    /**
     * 获取翼支付交易信息失败
     */
    YZF_TRADE_INFO_NOT_EXIST("001", "获取翼支付交易信息失败"),
    PROMOTION_INFO_QUERY_ERROR("002", "查询商品营销信息失败"),
    PROMOTION_INFO_NOT_EXIST("003", "查询商品营销信息为空"),;


    /**
     * 错误码
     */
    private final String code;

    /**
     * 错误码描述
     */
    private final String desc;

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Enum constructors are implicitly private, so these three constants are the only instances.
     */
    BusinessErrorCode(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

}
