/*
 * Abstract base for the field types: it keeps a field index, a binary content size, a key and a
 * list of nested index-to-field maps, while each subclass decides how its typed value is stored
 * through getDomainValue and setDomainValue.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//基本域
public abstract class ISOMsgDomain {
    private int index;
    private int contentSize;//二进制内容长度
    private String key;

    /**
     * Starts as an empty list, so readers see no nested packets rather than null unless
     * setDataPackets replaces it.
     */
    private List<Map<Integer, ISOMsgDomain>> dataPackets = new ArrayList<Map<Integer, ISOMsgDomain>>();
    
    public ISOMsgDomain(int index) {
        this.index = index;
    }

    public abstract Object getDomainValue();

    public abstract void setDomainValue(Object value);

    public int getContentSize() {
		return contentSize;
	}

	public void setContentSize(int contentSize) {
		this.contentSize = contentSize;
	}

	public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    
    public List<Map<Integer, ISOMsgDomain>> getDataPackets() {
		return dataPackets;
	}

	public void setDataPackets(List<Map<Integer, ISOMsgDomain>> dataPackets) {
		this.dataPackets = dataPackets;
	}

	@Override
	public String toString() {
		return "ISOMsgDomain [index=" + index + ", contentSize=" + contentSize
				+ "]";
	}

    
}
