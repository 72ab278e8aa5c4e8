/*
 * Stores one message field's value as a String under the index passed to the ISOMsgDomain
 * constructor.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

/**
 * Domain whose value is kept as a string.
 */
public class StringDomain extends ISOMsgDomain {
    private String value;

    public StringDomain(int index) {
        super(index);
    }

    @Override
    public Object getDomainValue() {
        return value;
    }

    @Override
    public void setDomainValue(Object value) {
        // A non-String value, or null, fails the instanceof test, so the stored value stays
        // unchanged; only setValue can set it to null.
        if (value instanceof String) {
            this.value = (String) value;
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "StringDomain [value=" + value + "]";
    }

}
