package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain;

/**
 * One fixed-length unit of a usage child domain, read under its name.
 */
public class ChildUnitDomainConfig {
    private String name;
    private int length;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
