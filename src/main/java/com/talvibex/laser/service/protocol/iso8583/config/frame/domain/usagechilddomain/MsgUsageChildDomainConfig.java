/*
 * Wraps one map from integer key to UsageChildDomainConfig; it stays null until setDomainConfig,
 * and the getter returns that same map.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain;

import java.util.Map;

public class MsgUsageChildDomainConfig {
    private Map<Integer, UsageChildDomainConfig> domainConfig;

    public Map<Integer, UsageChildDomainConfig> getDomainConfig() {
        return domainConfig;
    }

    public void setDomainConfig(Map<Integer, UsageChildDomainConfig> domainConfig) {
        this.domainConfig = domainConfig;
    }
}
