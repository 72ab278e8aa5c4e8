/*
 * Holds one field's bytes in asc2Array under the index given to the base class, reachable through
 * the generic accessors or its own getter and setter.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

import java.util.Arrays;

public class NumberDomain extends ISOMsgDomain {
    private byte[] asc2Array;

    public NumberDomain(int index) {
        super(index);
    }

    @Override
    public Object getDomainValue() {
        return asc2Array;
    }

    @Override
    public void setDomainValue(Object value) {
        // Values that are not byte arrays, and null, leave asc2Array unchanged; setAsc2Array
        // assigns without that check.
        if (value instanceof byte[]) {
            this.asc2Array = (byte[]) value;
        }
    }

	public byte[] getAsc2Array() {
		return asc2Array;
	}

	public void setAsc2Array(byte[] asc2Array) {
		this.asc2Array = asc2Array;
	}

	@Override
	public String toString() {
		return "NumberDomain [asc2Array=" + Arrays.toString(asc2Array) + "]";
	}

 
}
