package com.talvibex.laser.service.da.domain;

/**
 * Who made a refund (the refund's refundUsertype): the user ("0", as the user refunds of the
 * contract core are marked).
 */
public enum RefundType {

    USER("0", "用户");

    private String code;
    private String name;

    private RefundType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
