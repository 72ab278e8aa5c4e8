package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv;

/**
 * One tag of a TLV domain: the hex tag, the name it is read into, and its type (2, 3: BCD).
 */
public class TLVConfig {
    private String tag;
    private String name;
    private int domainType;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDomainType() {
        return domainType;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }
}
