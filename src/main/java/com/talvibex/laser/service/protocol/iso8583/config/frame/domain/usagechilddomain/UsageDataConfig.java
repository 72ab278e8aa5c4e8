/*
 * Describes one usage entry: an index, a code-type number, usage and dataType strings, and
 * ChildUnitDomainConfig entries keyed by integer. All fields are plain, with no checks, and the
 * map is null until setUnitDomainConfig runs.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain;

import java.util.Map;

public class UsageDataConfig {

    private int index;
    private int domainCodeType;
    private String usage;
    /**
     * Free-form text that nothing here checks; compare it against the codes in
     * ChildDomainUsageDataType with equals, not ==, since both are Strings.
     */
    private String dataType;
    private Map<Integer, ChildUnitDomainConfig> unitDomainConfig;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDomainCodeType() {
        return domainCodeType;
    }

    public void setDomainCodeType(int domainCodeType) {
        this.domainCodeType = domainCodeType;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Map<Integer, ChildUnitDomainConfig> getUnitDomainConfig() {
        return unitDomainConfig;
    }

    public void setUnitDomainConfig(Map<Integer, ChildUnitDomainConfig> unitDomainConfig) {
        this.unitDomainConfig = unitDomainConfig;
    }
}
