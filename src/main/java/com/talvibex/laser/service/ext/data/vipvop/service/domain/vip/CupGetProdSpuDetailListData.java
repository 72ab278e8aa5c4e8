/*
 * A plain mutable holder for a list of CupGetProdSpuDetailModel entries, set and read as one
 * reference through its accessors.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

import java.util.List;

public class CupGetProdSpuDetailListData{

    private List<CupGetProdSpuDetailModel> spuDetailList;

    public List<CupGetProdSpuDetailModel> getSpuDetailList() {
        return spuDetailList;
    }

    public void setSpuDetailList(List<CupGetProdSpuDetailModel> spuDetailList) {
        this.spuDetailList = spuDetailList;
    }
}
