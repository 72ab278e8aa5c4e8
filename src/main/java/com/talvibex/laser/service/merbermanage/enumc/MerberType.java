package com.talvibex.laser.service.merbermanage.enumc;

/**
 * Member types (MmMerber.merberType, 1 to 4); the code is the type as text. Opening the wallet
 * account of a PRE member takes batch 0101, of the others 0201.
 */
public enum MerberType {
    PRE("1"),
    ;

    private String code;

    private MerberType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
