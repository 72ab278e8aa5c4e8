/*
 * Holds the key-to-transaction-number map; the getter hands out the stored map itself, which is
 * null until setConfigMap is called.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import java.util.HashMap;

/**
 * 交易码配置：key "msgType_msgCode"（如 0200_22）-> 交易码 txnNum
 */
public class TxnNumConfig {
    private HashMap<String, String> configMap;

    public HashMap<String, String> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(HashMap<String, String> configMap) {
        this.configMap = configMap;
    }
}
