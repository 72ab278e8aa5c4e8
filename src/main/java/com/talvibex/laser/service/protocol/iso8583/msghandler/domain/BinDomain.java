/*
 * Holds one field's raw bytes under the index given to the base class, exposing them through both
 * the generic domain accessors and a typed getter.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

import java.util.Arrays;

public class BinDomain extends ISOMsgDomain {
    private byte[] byteArray;

    public BinDomain(int index) {
        super(index);
    }

    @Override
    public Object getDomainValue() {
        return byteArray;
    }

    @Override
    public void setDomainValue(Object value) {
        // Anything but a byte array, null included, is ignored and keeps the old array.
        if (value instanceof byte[]) {
            this.byteArray = (byte[]) value;
        }
    }

    @Override
    public String toString() {
        return "BinDomain [byteArray=" + Arrays.toString(byteArray) + "]";
    }

    public byte[] getByteArray() {
        return byteArray;
    }

}
