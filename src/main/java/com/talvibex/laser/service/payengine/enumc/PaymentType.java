/*
 * One constant, AB, coded "AB", the same code FlowStartCon.AB carries.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum PaymentType {
    AB("AB");

    private String code;

    PaymentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
