/*
 * Pairs two String-keyed maps, one of BussinessConfig entries and one of ISOMsgDomainConfig
 * entries. Both start null and are stored and returned by reference, so every holder shares the
 * same maps.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;

import java.util.HashMap;

public class BussinessConfigInfo {
    private HashMap<String, BussinessConfig> configMap;
    private HashMap<String,ISOMsgDomainConfig> domainMap;

    public HashMap<String, BussinessConfig> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(HashMap<String, BussinessConfig> configMap) {
        this.configMap = configMap;
    }

    public HashMap<String, ISOMsgDomainConfig> getDomainMap() {
        return domainMap;
    }

    public void setDomainMap(HashMap<String, ISOMsgDomainConfig> domainMap) {
        this.domainMap = domainMap;
    }
}
