/*
 * Carries a batch of stock rows as one serializable object in a single data list.
 */
package com.talvibex.laser.service.ext.channel.asd.domain.pos;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class PosStoreDomain extends BaseDomain implements Serializable {
    /**
     * setData stores the caller's list itself, so later changes to that list show here.
     */
    List<PosStoreGoodsDomain> data;

    public List<PosStoreGoodsDomain> getData() {
        return data;
    }

    public void setData(List<PosStoreGoodsDomain> data) {
        this.data = data;
    }
}
