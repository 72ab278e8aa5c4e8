/*
 * Maps a String key to a list of MethodConfig entries. The map starts null and is stored and
 * returned by reference, so callers share the same lists.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import java.util.List;
import java.util.Map;

public class TxnNumMethodConfigInfo {
    private Map<String, List<MethodConfig>> configMap;

    public Map<String, List<MethodConfig>> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(Map<String, List<MethodConfig>> configMap) {
        this.configMap = configMap;
    }
}
