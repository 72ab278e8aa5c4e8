/*
 * Represents a bitmap field with a fixed index and a raw byte array, plus a list of field indexes
 * kept for callers to fill and read.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain.frame;

import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;

import java.util.ArrayList;
import java.util.List;

public class BitMap extends ISOMsgDomain {
    public static final int BYTE_LENTH = 8;
    private byte[] byteArray;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    private List<Integer> domainIndexList = new ArrayList<Integer>();


    /**
     * Every BitMap gets index 2 whatever the caller wants; the base contentSize stays zero until
     * set.
     */
    public BitMap() {
        super(2);
    }

    @Override
    public Object getDomainValue() {
        return byteArray;
    }

    @Override
    public void setDomainValue(Object value) {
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

	public List<Integer> getDomainIndexList() {
		return domainIndexList;
	}

	public void setDomainIndexList(List<Integer> domainIndexList) {
		this.domainIndexList = domainIndexList;
	}

 
}
