/*
 * Wraps a single String-to-String map. The setter stores the reference it is given, and the getter
 * returns it, null until set.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

import java.util.Map;

public class GetProductSpuBySkuData {
    private Map<String, String> spuMap;

    public Map<String, String> getSpuMap() {
        return spuMap;
    }

    public void setSpuMap(Map<String, String> spuMap) {
        this.spuMap = spuMap;
    }
}
