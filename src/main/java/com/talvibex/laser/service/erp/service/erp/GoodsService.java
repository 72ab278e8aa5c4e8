/*
 * Declares two goods pull operations, for goods data and for goods stock, each returning a String.
 * Neither takes an argument, so their paramStr values are empty.
 */
package com.talvibex.laser.service.erp.service.erp;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id="goodsService", name="商品", description="商品")
public interface GoodsService {

    /**
     * The empty paramStr matches the empty parameter list.
     */
    @ApiMethod(code = "axErp.goods.getGoodsDataList", name = "商品数据拉取", paramStr = "", description = "商品数据拉取")
    String getGoodsDataList();

    /**
     * Same shape as getGoodsDataList: no arguments and a String result.
     */
    @ApiMethod(code = "axErp.goods.getGoodsStorkList", name = "商品库存数据拉取", paramStr = "", description = "商品库存数据拉取")
    String getGoodsStorkList();
}
