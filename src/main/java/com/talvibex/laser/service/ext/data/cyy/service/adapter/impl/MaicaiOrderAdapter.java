/*
 * Presents a MaicaiOrderInfo as the common order view by subclassing it. Freight is scaled by
 * 0.01, the goods count sums the item counts, and the goods list is a copy of the inherited item
 * list.
 */
package com.talvibex.laser.service.ext.data.cyy.service.adapter.impl;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderGoodsInfo;
import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.MaicaiOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class MaicaiOrderAdapter extends MaicaiOrderInfo implements MTOrderInfo {

    @Override
    public String getFreight() {
        // Uses double arithmetic and string concatenation, e.g. a delivery price of 500 gives
        // "5.0".
        return super.getDeliveryPrice().intValue() * 0.01 + "";
    }

    @Override
    public Integer getGoodsNum() {
        int i = 0;
        // The inherited list holds MaicaiGoodsInfo elements, so each count comes from getQuantity;
        // an empty list gives 0.
        for (MaicaiGoodsInfo maicaiGoodsInfo : super.getMaicaiItemList()) {
            i += maicaiGoodsInfo.getCount();
        }
        return i;
    }

    @Override
    public List<MTOrderGoodsInfo> getGoodsList() {
        // A new list is built on each call, so changing it leaves the order's own item list
        // untouched.
        List<MTOrderGoodsInfo> list = new ArrayList<>();
        list.addAll(super.getMaicaiItemList());
        return list;
    }
}
