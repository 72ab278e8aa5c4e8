/*
 * Holds a String-keyed map of MsgConfig objects. The map is null until setConfigMap is called, and
 * the getter returns that same map rather than a copy.
 */
package com.talvibex.laser.service.protocol.iso8583.config;

import java.util.HashMap;

public class MsgConfigManage {
    /**
     * 消息配置信息
     */
    private HashMap<String,MsgConfig> configMap;

    public HashMap<String, MsgConfig> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(HashMap<String, MsgConfig> configMap) {
        this.configMap = configMap;
    }
}
