package com.talvibex.laser.service.hw.saas.common.constant;

/**
 * isv事件常量
 */
public interface IsvProduceConstant {

    /**
     * http请求参数 timestamp
     */
    String TIMESTAMP = "timestamp";

    /**
     * http请求参数 nonce
     */
    String NONCE = "nonce";

    /**
     * http请求参数 for header
     */
    String SIGNATURE = "signature";

    /**
     * 联调测试
     */
    String DEBUG_TEST = "1";
}
