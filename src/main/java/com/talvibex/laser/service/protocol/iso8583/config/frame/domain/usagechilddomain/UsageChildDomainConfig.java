/*
 * Pairs a length value with a map from string key to UsageDataConfig. Neither field is
 * initialised, so the length is 0 and the map null until set.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain;

import java.util.Map;

public class UsageChildDomainConfig {

    private int usageDomainLen;
    private Map<String, UsageDataConfig> useTypeConfig;

    public Map<String, UsageDataConfig> getUseTypeConfig() {
        return useTypeConfig;
    }

    public void setUseTypeConfig(Map<String, UsageDataConfig> useTypeConfig) {
        this.useTypeConfig = useTypeConfig;
    }

    public int getUsageDomainLen() {
        return usageDomainLen;
    }

    public void setUsageDomainLen(int usageDomainLen) {
        this.usageDomainLen = usageDomainLen;
    }
}
