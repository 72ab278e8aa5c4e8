/*
 * Names the domain index that carries the MAC and gives a String MAC type. The index reads 0 and
 * the type reads null until they are set.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame;

public class MacConfig {
    private int macDomainIndex;
    private String macType;

    public int getMacDomainIndex() {
        return macDomainIndex;
    }

    public void setMacDomainIndex(int macDomainIndex) {
        this.macDomainIndex = macDomainIndex;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }
}
