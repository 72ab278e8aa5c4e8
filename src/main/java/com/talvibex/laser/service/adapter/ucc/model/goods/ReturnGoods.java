/*
 * Groups two lists bound by Jackson from the JSON properties ODRF and DRF1; both element types
 * carry a U_BaseEntry field, but nothing here matches entries across the lists.
 */
package com.talvibex.laser.service.adapter.ucc.model.goods;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 *	退货
 */
public class ReturnGoods{

    @JsonProperty("ODRF")
    private List<ReturnGoodsOdrf> odrf;

    /**
     * Either list stays null when its JSON property is missing.
     */
    @JsonProperty("DRF1")
    private List<ReturnGoodsDrf1> drf1;

    public List<ReturnGoodsOdrf> getOdrf() {
        return odrf;
    }

    public void setOdrf(List<ReturnGoodsOdrf> odrf) {
        this.odrf = odrf;
    }

    public List<ReturnGoodsDrf1> getDrf1() {
        return drf1;
    }

    public void setDrf1(List<ReturnGoodsDrf1> drf1) {
        this.drf1 = drf1;
    }

}
