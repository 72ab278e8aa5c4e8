/*
 * Holds a pair of customer code strings, custCode and custPcode, as a plain mutable bean with no
 * validation or conversion.
 */
package com.talvibex.laser.service.ext.bus.data.domain.um;

public class JsonMap {
    private String custCode;
    private String custPcode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustPcode() {
        return custPcode;
    }

    public void setCustPcode(String custPcode) {
        this.custPcode = custPcode;
    }
}
