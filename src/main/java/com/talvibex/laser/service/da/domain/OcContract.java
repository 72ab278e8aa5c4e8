package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.contract.model.OcContractGoods;
import java.util.List;

/**
 * An order row of the contract core with its goods lines.
 */
public class OcContract extends com.talvibex.laser.service.contract.model.OcContract {

    private List<OcContractGoods> goodsList;

    public List<OcContractGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OcContractGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
