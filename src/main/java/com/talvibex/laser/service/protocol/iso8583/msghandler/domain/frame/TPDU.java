/*
 * Holds the TPDU bytes as a field-like object under a caller-chosen index, with a toString that
 * prints the array.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain.frame;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.util.Arrays;

public class TPDU extends ISOMsgDomain {
    private byte[] byteArray;

    public TPDU(int index) {
        super(index);
    }

    @Override
    public Object getDomainValue() {
        return byteArray;
    }

    @Override
    public void setDomainValue(Object value) {
        // Values that are not byte arrays, null among them, leave the current array as it is.
        if (value instanceof byte[]) {
            this.byteArray = (byte[]) value;
        }
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

	@Override
	public String toString() {
		return "TPDU [byteArray=" + Arrays.toString(byteArray) + "]";
	}

 
}
