/*
 * Groups the TLV settings for one message field: its index, a content-type code and a list of
 * TLVConfig entries. All three are plain fields, and the list stays null until setTlvConfigList is
 * called.
 */
package com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv;

import java.util.List;

/**
 * 域的TLV配置信息
 * 
 */
public class DomainTLVConfig {

    private int index;
    private int contentType;
    private List<TLVConfig> tlvConfigList;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public List<TLVConfig> getTlvConfigList() {
        return tlvConfigList;
    }

    public void setTlvConfigList(List<TLVConfig> tlvConfigList) {
        this.tlvConfigList = tlvConfigList;
    }
}
