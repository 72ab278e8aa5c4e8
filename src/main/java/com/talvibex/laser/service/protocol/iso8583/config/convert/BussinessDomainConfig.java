/*
 * Binds an int index to a DomainConverter. The index reads 0 and the converter reads null until
 * they are set, and nothing here checks the index against any domain table.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;

public class BussinessDomainConfig {
    private int index;
    private DomainConverter domainConverter;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DomainConverter getDomainConverter() {
        return domainConverter;
    }

    public void setDomainConverter(DomainConverter domainConverter) {
        this.domainConverter = domainConverter;
    }
}
