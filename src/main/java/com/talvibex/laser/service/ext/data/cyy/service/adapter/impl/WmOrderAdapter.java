/*
 * Presents a WMOrderInfo as the common order view by subclassing it. Freight is the inherited
 * string, the goods count sums food counts, and the goods list copies the inherited food list.
 */
package com.talvibex.laser.service.ext.data.cyy.service.adapter.impl;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderGoodsInfo;
import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.WMOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class WmOrderAdapter extends WMOrderInfo implements MTOrderInfo {


    @Override
    public String getFreight() {
        // Passed through unchanged, unlike the Maicai adapter, which scales its freight by 0.01.
        return super.getStrShippingFee();
    }

    @Override
    public Integer getGoodsNum() {
        int i = 0;

        // Each WmGoodsInfo supplies its own count; an empty food list gives 0.
        for (WmGoodsInfo wmGoodsInfo : super.getFoodList()) {
            i += wmGoodsInfo.getCount();
        }
        return i;
    }

    @Override
    public List<MTOrderGoodsInfo> getGoodsList() {
        // A fresh list is returned on each call, so the caller may change it without affecting the
        // inherited food list.
        List<MTOrderGoodsInfo> list = new ArrayList<>();
        list.addAll(super.getFoodList());
        return list;
    }

}
