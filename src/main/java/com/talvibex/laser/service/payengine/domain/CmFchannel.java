/*
 * Mutable holder for three string fields with plain getters and setters; every field starts null,
 * and the setters store whatever they are given, null and empty strings included, without any
 * check.
 */
package com.talvibex.laser.service.payengine.domain;

public class CmFchannel {
    private String fchannelPro;
    private String fchannelLocation;
    private String fchannelName;

    public String getFchannelPro() {
        return fchannelPro;
    }

    public void setFchannelPro(String fchannelPro) {
        this.fchannelPro = fchannelPro;
    }

    public String getFchannelLocation() {
        return fchannelLocation;
    }

    public void setFchannelLocation(String fchannelLocation) {
        this.fchannelLocation = fchannelLocation;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }
}
