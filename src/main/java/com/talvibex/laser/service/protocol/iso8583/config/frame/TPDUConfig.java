/*
 * Holds the TPDU length and an int code for its format, and both read 0 until set. It has the same
 * length and domainType pair as LenConfig but no radix.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame;

public class TPDUConfig {
    /**
     * tpdu长度
     */
    private int length;
    /**
     * tpdu的组装格式
     */
    private int domainType;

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
}
