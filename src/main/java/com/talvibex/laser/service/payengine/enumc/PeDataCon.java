package com.talvibex.laser.service.payengine.enumc;

/**
 * Payment data states: SETOK (2) is a payment done.
 */
public enum PeDataCon {
    SETOK(2);

    private int code;

    PeDataCon(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
