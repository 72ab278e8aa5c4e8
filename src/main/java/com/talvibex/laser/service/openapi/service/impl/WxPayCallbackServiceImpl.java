/*
 * Logs each of the four callback arguments, converted to JSON through JsonUtil's non-default
 * binder and framed by marker lines, then returns echostr unchanged, so the response carries back
 * the number the caller sent.
 */
package com.talvibex.laser.service.openapi.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.openapi.service.WxPayCallbackService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class WxPayCallbackServiceImpl  extends BaseServiceImpl implements WxPayCallbackService {
    @Override
    public Long callback(String signature, String timestamp,String nonce, Long echostr) {
        logger.info("111111111111111111111111111111111");
        logger.info("打印回调数据：{}", JsonUtil.buildNonDefaultBinder().toJson(signature));
        logger.info("2222222222222222222222222222222222");
        logger.info("111111111111111111111111111111111");
        logger.info("打印回调数据：{}", JsonUtil.buildNonDefaultBinder().toJson(timestamp));
        logger.info("2222222222222222222222222222222222");
        logger.info("111111111111111111111111111111111");
        logger.info("打印回调数据：{}", JsonUtil.buildNonDefaultBinder().toJson(nonce));
        logger.info("2222222222222222222222222222222222");
        logger.info("111111111111111111111111111111111");
        logger.info("打印回调数据：{}", JsonUtil.buildNonDefaultBinder().toJson(echostr));
        logger.info("2222222222222222222222222222222222");
        // The result depends on echostr alone; the other three values are only logged.
        return echostr;
    }
}
