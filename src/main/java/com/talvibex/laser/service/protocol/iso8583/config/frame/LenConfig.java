package com.talvibex.laser.service.protocol.iso8583.config.frame;

/**
 * Describes a domain's length rule with three values: a length, a type code that says whether the
 * domain is fixed or variable, and a radix.
 */
public class LenConfig {
    /**
     * 域的长度，如果是变长，就是长度域的长度，如果是定长，就是域的定长长度
     */
    private int length;
    /**
     * 域的类型，主要指，是定长，还是变长
     */
    private int domainType;
    /**
     * Starts at 10, while length and domainType start at 0.
     */
    private int radix = 10;

    public int getRadix() {
        return radix;
    }

    public void setRadix(int radix) {
        this.radix = radix;
    }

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
