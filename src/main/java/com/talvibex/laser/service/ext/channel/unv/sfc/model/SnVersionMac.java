/*
 * Holds the sn, versionH, versionS and macAddr values that SfcProductMapper.getSnVersionMacBySn
 * returns, which getSnVersionAndMacInfo hands back to callers as is.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.model;

/**
 * 系统版本和物理地址
 */
public class SnVersionMac {

    private String sn;

    private String versionH;

    private String versionS;

    /**
     * Kept as a plain String, so its format is whatever the mapper's result supplies.
     */
    private String macAddr;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVersionH() {
        return versionH;
    }

    public void setVersionH(String versionH) {
        this.versionH = versionH;
    }

    public String getVersionS() {
        return versionS;
    }

    public void setVersionS(String versionS) {
        this.versionS = versionS;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
