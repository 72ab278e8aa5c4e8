package com.talvibex.laser.service.payengine.enumc;

public enum PeDataCon {
    SETOK("SETOK");

    private String code;

    PeDataCon(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
