package com.talvibex.laser.service.protocol.iso8583.config.frame;

/**
 * One domain of the message head: its fixed length, its type (as ByteUtil.getBytesByType reads
 * it) and the default value written when packing.
 */
public class HeadDomainConfig {
    private int length;
    private int domainType;
    private String defaultValue;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getDomainType() {
        return domainType;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
