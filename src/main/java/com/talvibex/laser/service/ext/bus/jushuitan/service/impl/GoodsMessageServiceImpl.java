/*
 * Handles the stock-sync message call by writing each incoming request parameter except biz to the
 * log, each under a key built from SYS_CODE plus the parameter name, and then returns null without
 * reading the biz payload.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.api.GoodsMessageService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;

public class GoodsMessageServiceImpl extends DateBaseService implements GoodsMessageService {

    /**
     * Prefix for the log keys below, so entries from this class can be picked out of the shared
     * logger.
     */
    private static String SYS_CODE = "jst.GoodsMessageServiceImpl";


    @Override
    public OrderMessageReturn sendSku(String app_key, String action_code, String timestamp, String version, String charset, String biz, String sign, String tenantCode) {
        logger.info(SYS_CODE + ".sendSku.app_key", app_key);
        logger.info(SYS_CODE + ".sendSku.action_code", action_code);
        logger.info(SYS_CODE + ".sendSku.timestamp", timestamp);
        logger.info(SYS_CODE + ".sendSku.version", version);
        logger.info(SYS_CODE + ".sendSku.charset", charset);
        logger.info(SYS_CODE + ".sendSku.sign", sign);
        logger.info(SYS_CODE + ".sendSku.tenantCode", tenantCode);

        



        // The caller always receives null from this method.
        return null;
    }
}
