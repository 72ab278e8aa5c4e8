/*
 * Holds a composite field's bytes along with the encoding type of its content and the size of its
 * length header, which callers supply at construction or through setters.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

import java.util.Arrays;

public class ComposeDomain extends ISOMsgDomain {
    private byte[] value;
    private int composeContentType;		//组合内容的编码类型
    private int headLen;				//LV长度头的长度
    
    /**
     * Leaves composeContentType and headLen at zero until their setters are called.
     */
    public ComposeDomain(int index) {
        super(index);
    }
    

	public ComposeDomain(int index, int composeContentType, int headLen) {
		super(index);
		this.composeContentType=composeContentType;
		this.headLen=headLen;
	}
    
    @Override
    public Object getDomainValue() {
        return value;
    }

    @Override
    public void setDomainValue(Object value) {
        // Values that are not byte arrays, including null, are ignored; setValue by contrast
        // stores whatever it receives, null too.
        if (value instanceof byte[]) {
            this.value = (byte[]) value;
        }
    }
    public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}

	public int getComposeContentType() {
		return composeContentType;
	}

	public void setComposeContentType(int composeContentType) {
		this.composeContentType = composeContentType;
	}


	public int getHeadLen() {
		return headLen;
	}


	public void setHeadLen(int headLen) {
		this.headLen = headLen;
	}


	@Override
	public String toString() {
		return "ComposeDomain [value=" + Arrays.toString(value)
				+ ", composeContentType=" + composeContentType + ", headLen="
				+ headLen + "]";
	}


 
}
