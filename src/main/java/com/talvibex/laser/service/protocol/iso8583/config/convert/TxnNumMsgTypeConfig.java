/*
 * Keeps two String-to-String maps, one for message types used on requests and one for responses.
 * Each map is null until it is set and is shared by reference.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import java.util.HashMap;

/**
 * 交易码     msgType 配置类
 */
public class TxnNumMsgTypeConfig {
    /**
     * 存储请求时用到的msgType
     */
    private HashMap<String,String> reqMsgTypeConfigMap;
    /**
     * This is the response side of reqMsgTypeConfigMap. The two maps are independent, so a key
     * present in one need not appear in the other.
     */
    private HashMap<String,String> respMsgTypeConfigMap;

    public HashMap<String, String> getReqMsgTypeConfigMap() {
        return reqMsgTypeConfigMap;
    }

    public void setReqMsgTypeConfigMap(HashMap<String, String> reqMsgTypeConfigMap) {
        this.reqMsgTypeConfigMap = reqMsgTypeConfigMap;
    }

    public HashMap<String, String> getRespMsgTypeConfigMap() {
        return respMsgTypeConfigMap;
    }

    public void setRespMsgTypeConfigMap(HashMap<String, String> respMsgTypeConfigMap) {
        this.respMsgTypeConfigMap = respMsgTypeConfigMap;
    }
}
